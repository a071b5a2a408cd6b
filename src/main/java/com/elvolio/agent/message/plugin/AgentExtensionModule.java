/*
 * Supplies the plugin list shown in the chat input panel, chosen from the target id captured when
 * the module attaches to an extension. Five plugins are always offered. Targets whose id lacks
 * "agent" also get the lucky bag, activity invitation, inspection invitation and join contract
 * plugins. Agent targets, or a null id before any attach, get the business card plugin instead.
 * The remaining lifecycle overrides only delegate to DefaultExtensionModule.
 */
package com.elvolio.agent.message.plugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class AgentExtensionModule extends DefaultExtensionModule {

    /**
     * Written by onAttachedToExtension and read by getPluginModules, so the list follows the most
     * recently attached conversation.
     */
    private String targetId;

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Each call builds new plugin instances, so state saved in one plugin's fields is not
        // shared with lists returned by other calls.
        List<IPluginModule> pluginModules = new ArrayList<>();
        pluginModules.add(new ImagePlugin());
        pluginModules.add(new TakePhotoPlugin());
        pluginModules.add(new AgentBrandPlugin());
        pluginModules.add(new AgentChannelBrandPlugin());
        pluginModules.add(new DefaultLocationPlugin());
        // The check uses contains rather than startsWith. For example, "agent7" yields 6 plugins
        // (5 shared plus BusinessCardPlugin), while "u100" yields 9.
        if (targetId != null && !targetId.contains("agent")) {
            pluginModules.add(new LuckyBagPlugin());
            pluginModules.add(new ActInvitationPlugin());
            pluginModules.add(new InspectInvitationPlugin());
            pluginModules.add(new JoinContractPlugin());
        } else {
            pluginModules.add(new BusinessCardPlugin());
        }
        return pluginModules;
    }

    @Override
    public void onInit(String appKey) {
        super.onInit(appKey);
    }

    @Override
    public void onDisconnect() {
        super.onDisconnect();
    }

    @Override
    public void onConnect(String token) {
        super.onConnect(token);
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        super.onAttachedToExtension(extension);
        // Must run before getPluginModules for the list to depend on this conversation; until then
        // targetId is null and the else branch applies.
        targetId = extension.getTargetId();
    }

    @Override
    public void onDetachedFromExtension() {
        super.onDetachedFromExtension();
    }

    @Override
    public void onReceivedMessage(Message message) {
        super.onReceivedMessage(message);
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return super.getEmoticonTabs();
    }

}
