package io.rong.imkit;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the RongCloud SDK's RongExtensionManager: the registered extension modules
 * (a DefaultExtensionModule after RongIM.init), told of init, connect, disconnect and received
 * messages.
 */
public class RongExtensionManager {

    private static final RongExtensionManager instance = new RongExtensionManager();

    private final List<IExtensionModule> modules = new ArrayList<>();
    private String appKey;

    public static RongExtensionManager getInstance() {
        return instance;
    }

    void init(String appKey) {
        this.appKey = appKey;
        modules.clear();
        registerExtensionModule(new DefaultExtensionModule());
    }

    public List<IExtensionModule> getExtensionModules() {
        return modules;
    }

    public void registerExtensionModule(IExtensionModule module) {
        modules.add(module);
        module.onInit(appKey);
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }

    void onConnect(String token) {
        for (IExtensionModule module : new ArrayList<>(modules)) module.onConnect(token);
    }

    void onDisconnect() {
        for (IExtensionModule module : new ArrayList<>(modules)) module.onDisconnect();
    }

    void onReceivedMessage(Message message) {
        for (IExtensionModule module : new ArrayList<>(modules)) module.onReceivedMessage(message);
    }
}
