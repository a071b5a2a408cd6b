/*
 * Turns an inflated root view into its generated binding object, and turns a root-view tag string
 * back into a layout id. getDataBinder switches on the layout id and reads the view's tag. It
 * throws if the tag is missing or is not exactly "layout/<name>_0" for that layout; otherwise it
 * builds a new binding from the component and view, and it returns null for ids it does not list.
 * getLayoutId is the reverse table, turning such a tag into the matching R.layout id, with 0 for
 * null or unknown tags. The class keeps no state, and the array overload and convertBrIdToString
 * return null for any input.
 */
package android.databinding;

import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.TabSwitchBinding;
import com.elvolio.agent.binding.TurnOrderBinding;
import com.elvolio.agent.binding.RecyclerToolbarBinding;
import com.elvolio.agent.binding.SendActivityBinding;
import com.elvolio.agent.binding.BrandSendBinding;
import com.elvolio.agent.binding.ContactsBinding;
import com.elvolio.agent.binding.ModifiedBinding;
import com.elvolio.agent.binding.UserProfileBinding;
import com.elvolio.agent.binding.ExhibitionFolderBinding;
import com.elvolio.agent.binding.ExpLogBinding;
import com.elvolio.agent.binding.PhoneLoginBinding;
import com.elvolio.agent.binding.SimpleToolBarBinding;
import com.elvolio.agent.binding.AddContactBinding;
import com.elvolio.agent.binding.ContactTabBinding;
import com.elvolio.agent.binding.ContactListBinding;
import com.elvolio.agent.binding.ImageHeaderBinding;
import com.elvolio.agent.binding.PhoneInputBinding;
import com.elvolio.agent.binding.VideoPlayerBinding;
import com.elvolio.agent.binding.LuckyBagBinding;
import com.elvolio.agent.binding.MenuFragmentBinding;
import com.elvolio.agent.binding.ClientManageBinding;
import com.elvolio.agent.binding.MapListBinding;
import com.elvolio.agent.binding.ClientLogBinding;
import com.elvolio.agent.binding.ChangePasswordBinding;
import com.elvolio.agent.binding.ToggleTabBinding;
import com.elvolio.agent.binding.ProfileScoreBinding;
import com.elvolio.agent.binding.TicketListBinding;
import com.elvolio.agent.binding.LoginBinding;
import com.elvolio.agent.binding.PosterBinding;
import com.elvolio.agent.binding.ToolBarViewPagerBinding;
import com.elvolio.agent.binding.ContentGridBinding;
import com.elvolio.agent.binding.BrandBinding;
import com.elvolio.agent.binding.RegisterBinding;
import com.elvolio.agent.binding.SetPasswordBinding;
import com.elvolio.agent.binding.ResponsibleBrandBinding;
import com.elvolio.agent.binding.BrandDetailBinding;
import com.elvolio.agent.binding.NewFriendItemBinding;
import com.elvolio.agent.binding.KeywordSearchBinding;
import com.elvolio.agent.binding.SearchResultBinding;
import com.elvolio.agent.binding.AreaListBinding;
import com.elvolio.agent.binding.IndustrySelectBinding;
import com.elvolio.agent.binding.SelectLuckyBagBinding;
import com.elvolio.agent.binding.OvoListBinding;
import com.elvolio.agent.binding.RecordListBinding;
import com.elvolio.agent.binding.CacheSettingsBinding;
import com.elvolio.agent.binding.ActivityDetailBinding;
import com.elvolio.agent.binding.SmsLoginBinding;
import com.elvolio.agent.binding.PassAdsBinding;
import com.elvolio.agent.binding.FeedbackBinding;
import com.elvolio.agent.binding.TurnOrderInfoBinding;
import com.elvolio.agent.binding.TurnOrderDetailBinding;
import com.elvolio.agent.binding.TurnOrderRecyclerBinding;
import com.elvolio.agent.binding.TurnOrderListBinding;
import com.elvolio.agent.binding.TurnOrderFormBinding;
import com.elvolio.agent.binding.TurnOrderThirdBinding;
import com.elvolio.agent.binding.VideoListBinding;
import com.elvolio.agent.binding.WebViewBinding;
import com.elvolio.agent.binding.WebViewFrameBinding;
import com.elvolio.agent.binding.FullscreenWebBinding;
import com.elvolio.agent.binding.BankCardBinding;
import com.elvolio.agent.binding.NotPayListBinding;
import com.elvolio.agent.binding.HomePageBinding;
import com.elvolio.agent.binding.InvestorTabBinding;
import com.elvolio.agent.binding.MessageItemBinding;
import com.elvolio.agent.binding.ClientCardBinding;
import com.elvolio.agent.binding.RecyclerBinding;
import com.elvolio.agent.binding.ClientListBinding;
import com.elvolio.agent.binding.CardListBinding;
import com.elvolio.agent.binding.HomeBinding;
import com.elvolio.agent.binding.CustomRecyclerBinding;
import com.elvolio.agent.binding.LuckyBagListFragmentBinding;
import com.elvolio.agent.binding.MineBinding;
import com.elvolio.agent.binding.MineHomeBinding;
import com.elvolio.agent.binding.MessageCenterBinding;
import com.elvolio.agent.binding.IntentInvestorBinding;
import com.elvolio.agent.binding.DataFeedbackBinding;
import com.elvolio.agent.binding.AgentProtocolBinding;
import com.elvolio.agent.binding.ClientBinding;
import com.elvolio.agent.binding.HomeFragmentBinding;
import com.elvolio.agent.binding.RecommendVideoBinding;
import com.elvolio.agent.binding.HomeItemBinding;
import com.elvolio.agent.binding.HomeNewsItemBinding;
import com.elvolio.agent.binding.ArticleItemBinding;
import com.elvolio.agent.binding.ClickListenersBinding;
import com.elvolio.agent.binding.ContactItemBinding;
import com.elvolio.agent.binding.BrandItemBinding;
import com.elvolio.agent.binding.AgentBrandHomeItemBinding;
import com.elvolio.agent.binding.CollegeBinding;
import com.elvolio.agent.binding.CourseItemBinding;
import com.elvolio.agent.binding.BankCardItemBinding;
import com.elvolio.agent.binding.BrandSummaryBinding;
import com.elvolio.agent.binding.BrandShareBinding;
import com.elvolio.agent.binding.AgentBrandItemBinding;
import com.elvolio.agent.binding.BrandListBinding;
import com.elvolio.agent.binding.ProtectCardItemBinding;
import com.elvolio.agent.binding.BuyRedPackageItemBinding;
import com.elvolio.agent.binding.BazaarBrandItemBinding;
import com.elvolio.agent.binding.ClientItemBinding;
import com.elvolio.agent.binding.ClientListItemBinding;
import com.elvolio.agent.binding.ClientSwipeItemBinding;
import com.elvolio.agent.binding.CollegeRecommendItemBinding;
import com.elvolio.agent.binding.ColumnItemBinding;
import com.elvolio.agent.binding.ItemCommitBrandBinding;
import com.elvolio.agent.binding.ContractOrderBinding;
import com.elvolio.agent.binding.ItemNameDetailBinding;
import com.elvolio.agent.binding.ItemMessageBinding;
import com.elvolio.agent.binding.CourseListItemBinding;
import com.elvolio.agent.binding.ItemContainerBinding;
import com.elvolio.agent.binding.LuckyBagDialogItemBinding;
import com.elvolio.agent.binding.ExperienceBinding;
import com.elvolio.agent.binding.ExpertBinding;
import com.elvolio.agent.binding.NewsBinding;
import com.elvolio.agent.binding.InspectionOrderBinding;
import com.elvolio.agent.binding.IntentInvestorItemBinding;
import com.elvolio.agent.binding.PhoneContactBinding;
import com.elvolio.agent.binding.LessonItemBinding;
import com.elvolio.agent.binding.LiveItemBinding;
import com.elvolio.agent.binding.PastLiveItemBinding;
import com.elvolio.agent.binding.FeedbackEntityBinding;
import com.elvolio.agent.binding.ProtectCardBinding;
import com.elvolio.agent.binding.ProtectTotalBinding;
import com.elvolio.agent.binding.ProtectUserBinding;
import com.elvolio.agent.binding.NotPayContractOrderBinding;
import com.elvolio.agent.binding.ImageCardBinding;
import com.elvolio.agent.binding.ActivityItemBinding;
import com.elvolio.agent.binding.PastActivityBinding;
import com.elvolio.agent.binding.ImageThumbBinding;
import com.elvolio.agent.binding.RedPackageBinding;
import com.elvolio.agent.binding.RemindItemBinding;
import com.elvolio.agent.binding.ResponsibleBrandItemBinding;
import com.elvolio.agent.binding.ScoreDetailItemBinding;
import com.elvolio.agent.binding.SearchKeywordBinding;
import com.elvolio.agent.binding.BrandSelectItemBinding;
import com.elvolio.agent.binding.OvoItemBinding;
import com.elvolio.agent.binding.LuckyBagItemBinding;
import com.elvolio.agent.binding.LuckyBagCompactBinding;
import com.elvolio.agent.binding.AreaItemBinding;
import com.elvolio.agent.binding.TicketItemBinding;
import com.elvolio.agent.binding.ExhibitionToolItemBinding;
import com.elvolio.agent.binding.TurnOrderListItemBinding;
import com.elvolio.agent.binding.UnsentLuckyBagItemBinding;
import com.elvolio.agent.binding.VideoItemBinding;
import com.elvolio.agent.binding.SearchActivityBinding;
import com.elvolio.agent.binding.ClickableVisibilityBinding;
import com.elvolio.agent.binding.ContactsCountBinding;
import com.elvolio.agent.binding.InvitationLetterBinding;
import com.elvolio.agent.binding.ColorTabBinding;
import com.elvolio.agent.binding.MainTabBinding;
import com.elvolio.agent.binding.SearchHistoryBinding;
import com.elvolio.agent.binding.CategoryFilterBinding;
import com.elvolio.agent.binding.StartStopBinding;
import com.elvolio.agent.binding.FilterSortBinding;
import com.elvolio.agent.binding.CustomRecyclerToolbarBinding;
import com.elvolio.agent.binding.ClientProtectionCardBinding;
import com.elvolio.agent.binding.CollegeHomeBinding;
import com.elvolio.agent.binding.BrandInfoBinding;
import com.elvolio.agent.binding.CommitLogBinding;
import com.elvolio.agent.binding.PersonalInfoBinding;
import com.elvolio.agent.binding.AddressBookBinding;
import com.elvolio.agent.binding.ContractNumBinding;

// Resolves layout ids and layout tags to their generated binding classes.
class DataBinderMapper {
  // Read by ViewDataBinding of data binding 1.3.1; the app's minSdkVersion.
  public static final int TARGET_MIN_SDK = 16;

  /**
   * The class holds no fields, so every lookup below depends only on its arguments and one
   * instance can serve every caller.
   */
  public DataBinderMapper() {
  }
  /**
   * Builds the binding object for a single inflated root view. The layoutId picks the case, and
   * the view's tag must then read exactly "layout/<layout name>_0" for that same layout, or the
   * call throws instead of returning a binding built on a view from some other layout. A layoutId
   * with no case falls through and returns null rather than throwing, so callers must handle null.
   * Nothing is cached: each successful call constructs a new binding for the view passed in.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Every case label must be a compile-time constant, so this switch compiles only while the
    // R.layout fields are constants. Two layouts sharing one id would be a duplicate-label compile
    // error here.
    switch(layoutId) {
      // Each case runs the same steps in the same order: read the tag, reject a missing tag,
      // reject a tag naming any other layout, and only then construct. Because of that order, no
      // binding constructor ever receives an untagged or foreign root view.
      case R.layout.activity_about_us: {
        // The tag is read once into a local, so both checks and the error message see the same
        // value even if the view's tag were changed meanwhile.
        final Object tag = view.getTag();
        // A missing tag is checked first so that it fails with its own message, separate from the
        // wrong-tag message below.
        if(tag == null) {
          // A missing tag raises a plain RuntimeException, while a wrong tag raises
          // IllegalArgumentException, so a caller that catches only IllegalArgumentException lets
          // this failure propagate.
          throw new RuntimeException("view must have a tag");
        }
        // The literal is the receiver of equals, so this test could not throw on null by itself.
        // Matching is exact and case-sensitive, and only the _0 suffix passes:
        // "layout/activity_about_us_1" is rejected even though it names this layout.
        if(!"layout/activity_about_us_0".equals(tag)) {
          // The received tag is joined by string concatenation, so a tag that is not a String is
          // shown through its toString().
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        // AboutBinding and the other classes written with their full package name, from here down
        // to activity_buy_red_package, are not in the import list. Keep the full name, or add an
        // import before shortening it.
        return new com.elvolio.agent.binding.AboutBinding(bindingComponent, view);
      }
      // The tag literal below is the same string that getLayoutId maps back to
      // R.layout.activity_accept_order, so a tag resolved there and an id dispatched here agree.
      case R.layout.activity_accept_order: {
        // Calling getTag on a null view throws NullPointerException here, so for any listed
        // layoutId the method either returns a new binding or throws, and never returns null.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_accept_order_0".equals(tag)) {
          // Example: a view tagged "layout/activity_accept_turn_order_0" passed with this id fails
          // here, and the message ends "Received: layout/activity_accept_turn_order_0", naming the
          // layout that was actually inflated.
          throw new IllegalArgumentException("The tag for activity_accept_order is invalid. Received: " + tag);
        }
        // ClientDetailBinding serves activity_accept_order. item_client further down uses
        // ClientListItemBinding, so the two classes are not interchangeable.
        return new com.elvolio.agent.binding.ClientDetailBinding(bindingComponent, view);
      }
      // activity_accept_turn_order has its own id, separate from activity_accept_order, so each
      // has its own tag literal and binding class even though the names overlap.
      case R.layout.activity_accept_turn_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // This literal differs from the accept_order one only by "turn_", and equals compares the
        // whole string, so neither layout's tag is accepted by the other's case.
        if(!"layout/activity_accept_turn_order_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_accept_turn_order is invalid. Received: " + tag);
        }
        // TurnOrderItemBinding serves this activity layout, while the item_turn_order row uses
        // TurnOrderListItemBinding.
        return new com.elvolio.agent.binding.TurnOrderItemBinding(bindingComponent, view);
      }
      case R.layout.activity_act_live: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // A tag of "layout/activity_act_live" without the _0 suffix fails this test and throws,
        // because only the full string matches.
        if(!"layout/activity_act_live_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_act_live is invalid. Received: " + tag);
        }
        // TabPagerBinding belongs to activity_act_live. activity_client_protection_card uses the
        // separate ClientProtectionCardBinding.
        return new com.elvolio.agent.binding.TabPagerBinding(bindingComponent, view);
      }
      // Handles only R.layout.activity_add_bank_card; layout_add_bank_card and item_bank_card
      // reach their own cases further down.
      case R.layout.activity_add_bank_card: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: a root inflated from layout_add_bank_card carries
        // "layout/layout_add_bank_card_0", which fails here and throws IllegalArgumentException
        // naming activity_add_bank_card.
        if(!"layout/activity_add_bank_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_add_bank_card is invalid. Received: " + tag);
        }
        // AddBankCardBinding belongs to activity_add_bank_card, while plain BankCardBinding belongs
        // to activity_withdraw. layout_add_bank_card uses ClickableVisibilityBinding instead, so
        // three bank-card layouts map to three different classes.
        return new com.elvolio.agent.binding.AddBankCardBinding(bindingComponent, view);
      }
      case R.layout.activity_add_contract: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The constructor runs only after this exact match, so ContractDetailBinding never
        // receives a view from another layout.
        if(!"layout/activity_add_contract_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_add_contract is invalid. Received: " + tag);
        }
        // ContractDetailBinding is built in no other case, and because it is not imported, it is
        // named with its package here.
        return new com.elvolio.agent.binding.ContractDetailBinding(bindingComponent, view);
      }
      // The longer activity_search_add_new_friend has a distinct id and its own case, so it never
      // reaches this one.
      case R.layout.activity_add_new_friend: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // A view tagged "layout/activity_search_add_new_friend_0" is rejected here: equals needs
        // the whole string to match, and this tag has extra characters.
        if(!"layout/activity_add_new_friend_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_add_new_friend is invalid. Received: " + tag);
        }
        // activity_add_new_friend gets ToolBarBinding. The similarly named
        // activity_search_add_new_friend has its own case with NewFriendItemBinding.
        return new com.elvolio.agent.binding.ToolBarBinding(bindingComponent, view);
      }
      // item_agent_brand and item_agent_brand_home have their own ids and cases, separate from
      // this screen.
      case R.layout.activity_agent_brand: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: tag "layout/item_agent_brand_0" with this id throws, with the message "The tag
        // for activity_agent_brand is invalid. Received: layout/item_agent_brand_0".
        if(!"layout/activity_agent_brand_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_agent_brand is invalid. Received: " + tag);
        }
        // AgentBrandBinding serves this activity, while item_brand_with_log uses plain
        // BrandListBinding.
        return new com.elvolio.agent.binding.AgentBrandBinding(bindingComponent, view);
      }
      case R.layout.activity_agent_college: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // A view inflated from item_agent_college, tagged "layout/item_agent_college_0", fails
        // here, so a row's root passed with the screen's id is caught before construction.
        if(!"layout/activity_agent_college_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_agent_college is invalid. Received: " + tag);
        }
        // activity_agent_college is bound by ScoreBinding. The item_agent_college row uses
        // CollegeBinding, so the class follows the case, not the layout name.
        return new com.elvolio.agent.binding.ScoreBinding(bindingComponent, view);
      }
      case R.layout.activity_authentication: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The comparison is case-sensitive, so "layout/Activity_authentication_0" would throw just
        // like an unrelated tag.
        if(!"layout/activity_authentication_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
        }
        // Binding class names are chosen per case and need not echo the layout name. Renaming a
        // layout means editing its case label, tag literal, error text and its entry in a(String)
        // together.
        return new com.elvolio.agent.binding.IdCardAuthBinding(bindingComponent, view);
      }
      // activity_score_detail and item_score_detail are separate cases, even though their binding
      // class names overlap with this layout's name.
      case R.layout.activity_brand_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Any other tag, including one from activity_score_detail, is rejected here before
        // WebShareBinding is built.
        if(!"layout/activity_brand_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_brand_detail is invalid. Received: " + tag);
        }
        // WebShareBinding serves activity_brand_detail. BrandDetailBinding is used by
        // activity_score_detail further down, so go by the case label rather than the class name.
        return new com.elvolio.agent.binding.WebShareBinding(bindingComponent, view);
      }
      // item_brand_list maps to its own case, so only the activity layout reaches this one.
      case R.layout.activity_brand_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_channel_brand_list_0" ends with the same "brand_list_0" but is
        // not equal to this literal, so it throws here.
        if(!"layout/activity_brand_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_brand_list is invalid. Received: " + tag);
        }
        // FilterBrandBinding is for activity_brand_list only. activity_channel_brand_list uses
        // FilterSortBinding.
        return new com.elvolio.agent.binding.FilterBrandBinding(bindingComponent, view);
      }
      case R.layout.activity_buy_protect_card: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: a view tagged "layout/activity_buy_protect_card_0" passes both checks and
        // reaches the constructor below.
        if(!"layout/activity_buy_protect_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_buy_protect_card is invalid. Received: " + tag);
        }
        // SupportRecyclerToolbarBinding is not imported and no other case returns it, so this
        // layout is its only source here.
        return new com.elvolio.agent.binding.SupportRecyclerToolbarBinding(bindingComponent, view);
      }
      // item_buy_red_package has a separate id and case, so only the activity layout reaches this
      // one.
      case R.layout.activity_buy_red_package: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // A view tagged "layout/item_buy_red_package_0" fails this check even though both names
        // share "buy_red_package".
        if(!"layout/activity_buy_red_package_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_buy_red_package is invalid. Received: " + tag);
        }
        // BuyRedPackageBinding is used only here. RecyclerToolbarBinding belongs to
        // activity_course_list and TurnOrderListBinding to activity_turn_order_list.
        return new com.elvolio.agent.binding.BuyRedPackageBinding(bindingComponent, view);
      }
      case R.layout.activity_card_center: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // A tag object that is not a String, such as an Integer, never equals this literal, so it
        // also throws here rather than being converted.
        if(!"layout/activity_card_center_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_card_center is invalid. Received: " + tag);
        }
        // CardCenterBinding is not in the import list, so it has to be written with its package
        // name.
        return new com.elvolio.agent.binding.CardCenterBinding(bindingComponent, view);
      }
      case R.layout.activity_change_bank_card: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: a root from activity_add_bank_card, tagged "layout/activity_add_bank_card_0",
        // throws here, so the two bank-card screens cannot be bound with each other's ids.
        if(!"layout/activity_change_bank_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_change_bank_card is invalid. Received: " + tag);
        }
        // BankManageBinding serves activity_change_bank_card, apart from both BankCardBinding
        // classes.
        return new com.elvolio.agent.binding.BankManageBinding(bindingComponent, view);
      }
      // activity_brand_list is a separate id with its own class, so only this channel layout
      // reaches FilterSortBinding.
      case R.layout.activity_channel_brand_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Rejects "layout/activity_brand_list_0", the shorter tag from the other brand-list
        // screen.
        if(!"layout/activity_channel_brand_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_channel_brand_list is invalid. Received: " + tag);
        }
        // From this case on, every binding class is in the import list, so the short name
        // resolves.
        return new FilterSortBinding(bindingComponent, view);
      }
      // item_choose_client has its own case further down, so only the screen layout reaches this
      // one.
      case R.layout.activity_choose_client: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_choose_client_0" fails here, so the row's root cannot be taken for
        // the screen's root.
        if(!"layout/activity_choose_client_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_choose_client is invalid. Received: " + tag);
        }
        // CustomRecyclerToolbarBinding serves activity_choose_client. fragment_live uses the
        // separate CustomRecyclerBinding.
        return new CustomRecyclerToolbarBinding(bindingComponent, view);
      }
      case R.layout.activity_client_analysis: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Only the exact literal passes, and getLayoutId returns R.layout.activity_client_analysis
        // for that same string.
        if(!"layout/activity_client_analysis_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_client_analysis is invalid. Received: " + tag);
        }
        // DataFeedbackBinding is returned from this case alone.
        return new DataFeedbackBinding(bindingComponent, view);
      }
      // fragment_client_protection_card is a separate id and builds a different class.
      case R.layout.activity_client_protection_card: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/fragment_client_protection_card_0" fails here because equals compares
        // the whole string, not just the shared tail.
        if(!"layout/activity_client_protection_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_client_protection_card is invalid. Received: " + tag);
        }
        // ClientProtectionCardBinding is built only here; the fragment layout builds
        // CardListBinding instead.
        return new ClientProtectionCardBinding(bindingComponent, view);
      }
      case R.layout.activity_college_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // A tag from item_college_recommend or item_agent_college fails here and throws before
        // anything is built.
        if(!"layout/activity_college_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_college_home is invalid. Received: " + tag);
        }
        // With tag "layout/activity_college_home_0" and this id, the call returns a new
        // CollegeHomeBinding.
        return new CollegeHomeBinding(bindingComponent, view);
      }
      case R.layout.activity_commit_brand: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_commit_log_0" differs only in its last word and throws here,
        // with activity_commit_brand named in the message.
        if(!"layout/activity_commit_brand_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_commit_brand is invalid. Received: " + tag);
        }
        // BrandInfoBinding is built in this case only.
        return new BrandInfoBinding(bindingComponent, view);
      }
      case R.layout.activity_commit_log: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Rejects the row tag "layout/item_commit_log_0", so a row's root passed with the screen's
        // id throws.
        if(!"layout/activity_commit_log_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_commit_log is invalid. Received: " + tag);
        }
        // activity_commit_log uses CommitLogBinding, while the item_commit_log row uses
        // ItemCommitBrandBinding.
        return new CommitLogBinding(bindingComponent, view);
      }
      case R.layout.activity_complete_basic_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // For this literal, the reverse entry in getLayoutId returns
        // R.layout.activity_complete_basic_info.
        if(!"layout/activity_complete_basic_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_complete_basic_info is invalid. Received: " + tag);
        }
        // With a matching tag, the call returns a new PersonalInfoBinding; no other case builds
        // that class.
        return new PersonalInfoBinding(bindingComponent, view);
      }
      case R.layout.activity_contacts: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/layout_contacts_header_0" fails here; the contacts header and footer
        // have their own cases.
        if(!"layout/activity_contacts_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
        }
        // AddressBookBinding serves activity_contacts. activity_customer uses plain ContactsBinding.
        return new AddressBookBinding(bindingComponent, view);
      }
      case R.layout.activity_contract_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // A tag from activity_contract_order fails this test and throws IllegalArgumentException.
        if(!"layout/activity_contract_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_contract_home is invalid. Received: " + tag);
        }
        // ContractNumBinding is built only here.
        return new ContractNumBinding(bindingComponent, view);
      }
      // item_contract_order is its own case, so the row never reaches TabSwitchBinding.
      case R.layout.activity_contract_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_contract_order_0" throws here, with activity_contract_order named
        // in the message.
        if(!"layout/activity_contract_order_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_contract_order is invalid. Received: " + tag);
        }
        // With tag "layout/activity_contract_order_0", the call returns a new TabSwitchBinding.
        return new TabSwitchBinding(bindingComponent, view);
      }
      case R.layout.activity_conversation: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Rejects the row tag "layout/item_conversationlist_0" along with any other value.
        if(!"layout/activity_conversation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
        }
        // activity_conversation is bound by TurnOrderBinding. The item_conversationlist row uses
        // ItemMessageBinding.
        return new TurnOrderBinding(bindingComponent, view);
      }
      case R.layout.activity_course_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_course_0" fails here, so the course row cannot be bound with this
        // screen's id.
        if(!"layout/activity_course_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_course_list is invalid. Received: " + tag);
        }
        // Plain RecyclerToolbarBinding is used only for activity_course_list.
        return new RecyclerToolbarBinding(bindingComponent, view);
      }
      case R.layout.activity_create_act_invitation: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The act and inspect invitation literals differ in one word, and exact matching keeps
        // each case to its own layout.
        if(!"layout/activity_create_act_invitation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_create_act_invitation is invalid. Received: " + tag);
        }
        // SendActivityBinding is built in this case only.
        return new SendActivityBinding(bindingComponent, view);
      }
      case R.layout.activity_create_inspect_invitation: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_create_act_invitation_0" throws here, with
        // activity_create_inspect_invitation named in the message.
        if(!"layout/activity_create_inspect_invitation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_create_inspect_invitation is invalid. Received: " + tag);
        }
        // With tag "layout/activity_create_inspect_invitation_0", the call returns a new
        // BrandSendBinding.
        return new BrandSendBinding(bindingComponent, view);
      }
      case R.layout.activity_customer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // A view tagged "layout/activity_contacts_0" fails here, which keeps the two contact
        // screens apart.
        if(!"layout/activity_customer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_customer is invalid. Received: " + tag);
        }
        // activity_customer takes plain ContactsBinding, not the AddressBookBinding of
        // activity_contacts.
        return new ContactsBinding(bindingComponent, view);
      }
      case R.layout.activity_edit_modify: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Only "layout/activity_edit_modify_0" passes, and getLayoutId maps that string back to
        // this id.
        if(!"layout/activity_edit_modify_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_edit_modify is invalid. Received: " + tag);
        }
        // ModifiedBinding is returned by this case alone.
        return new ModifiedBinding(bindingComponent, view);
      }
      case R.layout.activity_edit_user: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Any tag other than this exact string, including one from activity_edit_modify, throws
        // here.
        if(!"layout/activity_edit_user_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_edit_user is invalid. Received: " + tag);
        }
        // With a matching tag, the call returns a new UserProfileBinding.
        return new UserProfileBinding(bindingComponent, view);
      }
      case R.layout.activity_exhibition_folder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: a view tagged "layout/activity_exhibition_folder_0" passes and gets a new
        // ExhibitionFolderBinding, and any other tag throws.
        if(!"layout/activity_exhibition_folder_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_exhibition_folder is invalid. Received: " + tag);
        }
        return new ExhibitionFolderBinding(bindingComponent, view);
      }
      // item_experience is a separate case, so only the detail screen reaches ExpLogBinding.
      case R.layout.activity_experience_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_experience_0" throws here, so the row and the detail screen cannot
        // swap ids.
        if(!"layout/activity_experience_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_experience_detail is invalid. Received: " + tag);
        }
        // ExpLogBinding is built only in this case.
        return new ExpLogBinding(bindingComponent, view);
      }
      case R.layout.activity_find_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Rejects tags from activity_reset_password and activity_modify_pwd as well as unrelated
        // ones.
        if(!"layout/activity_find_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_find_password is invalid. Received: " + tag);
        }
        // With tag "layout/activity_find_password_0", the call returns a new PhoneLoginBinding.
        return new PhoneLoginBinding(bindingComponent, view);
      }
      case R.layout.activity_help_feedback: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_suggestion_feedback_0" fails here, with activity_help_feedback
        // named in the message.
        if(!"layout/activity_help_feedback_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_help_feedback is invalid. Received: " + tag);
        }
        // activity_help_feedback uses SimpleToolBarBinding. The other feedback layouts each have a
        // different class: FeedbackBinding, ClientLogBinding and FeedbackEntityBinding.
        return new SimpleToolBarBinding(bindingComponent, view);
      }
      // item_hot_news has its own case, separate from this screen.
      case R.layout.activity_hot_news: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: the row tag "layout/item_hot_news_0" throws here.
        if(!"layout/activity_hot_news_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_hot_news is invalid. Received: " + tag);
        }
        // AgentProtocolBinding is built in this case only.
        return new AgentProtocolBinding(bindingComponent, view);
      }
      case R.layout.activity_import_address_book: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // A root from item_address_book, tagged "layout/item_address_book_0", fails this exact
        // match.
        if(!"layout/activity_import_address_book_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_import_address_book is invalid. Received: " + tag);
        }
        // With a matching tag, the call returns a new AddContactBinding.
        return new AddContactBinding(bindingComponent, view);
      }
      // item_inspection_order is a distinct id, so the row never reaches ContactTabBinding.
      case R.layout.activity_inspection_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_inspection_order_0" throws here, with activity_inspection_order
        // named in the message.
        if(!"layout/activity_inspection_order_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_inspection_order is invalid. Received: " + tag);
        }
        // activity_inspection_order is bound by ContactTabBinding. item_inspection_order uses
        // InspectionOrderBinding.
        return new ContactTabBinding(bindingComponent, view);
      }
      case R.layout.activity_investor: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Rejects "layout/item_intent_investor_0" and the popup tag
        // "layout/contacts_filter_popup_0" alike.
        if(!"layout/activity_investor_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_investor is invalid. Received: " + tag);
        }
        // activity_investor gets ContactListBinding. contacts_filter_popup is the layout that uses
        // InvestorTabBinding.
        return new ContactListBinding(bindingComponent, view);
      }
      // activity_invite_manually and dialog_invite are separate ids with their own cases.
      case R.layout.activity_invite: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/dialog_invite_0" throws here even though both names contain "invite".
        if(!"layout/activity_invite_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        // ImageHeaderBinding is returned by this case only.
        return new ImageHeaderBinding(bindingComponent, view);
      }
      case R.layout.activity_invite_manually: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_invite_0" is shorter than this literal, so it fails equals and
        // throws.
        if(!"layout/activity_invite_manually_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_invite_manually is invalid. Received: " + tag);
        }
        // activity_invite_manually uses PhoneInputBinding, while its row layout
        // item_invite_manually uses PhoneContactBinding.
        return new PhoneInputBinding(bindingComponent, view);
      }
      case R.layout.activity_live_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // A tag from item_live_hall_future or item_live_hall_past throws here before anything is
        // built.
        if(!"layout/activity_live_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_live_detail is invalid. Received: " + tag);
        }
        // With tag "layout/activity_live_detail_0", the call returns a new VideoPlayerBinding.
        return new VideoPlayerBinding(bindingComponent, view);
      }
      // fragment_lucky_bag_list has its own id and class, so only the activity layout reaches this
      // one.
      case R.layout.activity_lucky_bag_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/fragment_lucky_bag_list_0" fails here because the two strings start
        // differently.
        if(!"layout/activity_lucky_bag_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_lucky_bag_list is invalid. Received: " + tag);
        }
        // LuckyBagBinding is built only here.
        return new LuckyBagBinding(bindingComponent, view);
      }
      case R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/menu_main_0" throws here, with activity_main named in the message.
        if(!"layout/activity_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_main uses MenuFragmentBinding, while menu_main is the layout bound by
        // MainTabBinding.
        return new MenuFragmentBinding(bindingComponent, view);
      }
      case R.layout.activity_manage_client: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Only "layout/activity_manage_client_0" passes; tags from the other client screens throw.
        if(!"layout/activity_manage_client_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_manage_client is invalid. Received: " + tag);
        }
        // ClientManageBinding is returned by this case alone.
        return new ClientManageBinding(bindingComponent, view);
      }
      case R.layout.activity_map_location: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Rejects "layout/item_conversation_location_map_list_0" and any other tag.
        if(!"layout/activity_map_location_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_map_location is invalid. Received: " + tag);
        }
        // With a matching tag, the call returns a new MapListBinding.
        return new MapListBinding(bindingComponent, view);
      }
      // item_marketing_feedback is a separate case, so the row never reaches ClientLogBinding.
      case R.layout.activity_marketing_feedback: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_marketing_feedback_0" throws here.
        if(!"layout/activity_marketing_feedback_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_marketing_feedback is invalid. Received: " + tag);
        }
        // activity_marketing_feedback is bound by ClientLogBinding, and item_marketing_feedback by
        // FeedbackEntityBinding.
        return new ClientLogBinding(bindingComponent, view);
      }
      case R.layout.activity_modify_pwd: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // For this literal, the reverse entry in getLayoutId returns R.layout.activity_modify_pwd.
        if(!"layout/activity_modify_pwd_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
        }
        // ChangePasswordBinding is built in this case only.
        return new ChangePasswordBinding(bindingComponent, view);
      }
      case R.layout.activity_my_red_package: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_red_package_0" fails here, so the row's root cannot be bound as
        // this screen.
        if(!"layout/activity_my_red_package_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_my_red_package is invalid. Received: " + tag);
        }
        // With tag "layout/activity_my_red_package_0", the call returns a new ToggleTabBinding.
        return new ToggleTabBinding(bindingComponent, view);
      }
      case R.layout.activity_my_score: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Tags from activity_score_detail or item_score_detail throw here.
        if(!"layout/activity_my_score_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_my_score is invalid. Received: " + tag);
        }
        // ProfileScoreBinding is built only in this case.
        return new ProfileScoreBinding(bindingComponent, view);
      }
      // item_ticket has its own case, separate from this screen.
      case R.layout.activity_my_ticket: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_ticket_0" throws here, with activity_my_ticket named in the
        // message.
        if(!"layout/activity_my_ticket_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_my_ticket is invalid. Received: " + tag);
        }
        // TicketListBinding is returned by this case only.
        return new TicketListBinding(bindingComponent, view);
      }
      case R.layout.activity_password_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_sms_login_0" fails here, so the two login screens stay
        // separate.
        if(!"layout/activity_password_login_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_password_login is invalid. Received: " + tag);
        }
        // With a matching tag, the call returns a new LoginBinding.
        return new LoginBinding(bindingComponent, view);
      }
      case R.layout.activity_poster_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: the row tag "layout/item_poster_0" throws here.
        if(!"layout/activity_poster_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_poster_detail is invalid. Received: " + tag);
        }
        // PosterBinding is built only in this case.
        return new PosterBinding(bindingComponent, view);
      }
      case R.layout.activity_preview_pictures: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Only the exact literal passes, and getLayoutId maps it back to this id.
        if(!"layout/activity_preview_pictures_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_preview_pictures is invalid. Received: " + tag);
        }
        // With tag "layout/activity_preview_pictures_0", the call returns a new
        // ToolBarViewPagerBinding.
        return new ToolBarViewPagerBinding(bindingComponent, view);
      }
      case R.layout.activity_publish_pic: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Any other tag throws here before ContentGridBinding is built.
        if(!"layout/activity_publish_pic_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_publish_pic is invalid. Received: " + tag);
        }
        return new ContentGridBinding(bindingComponent, view);
      }
      case R.layout.activity_quotation_scheme: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // For this literal, the reverse entry returns R.layout.activity_quotation_scheme.
        if(!"layout/activity_quotation_scheme_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_quotation_scheme is invalid. Received: " + tag);
        }
        // BrandBinding is returned by this case only.
        return new BrandBinding(bindingComponent, view);
      }
      case R.layout.activity_receive_client: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Tags from the other client screens, such as "layout/activity_choose_client_0", throw
        // here.
        if(!"layout/activity_receive_client_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_receive_client is invalid. Received: " + tag);
        }
        // With a matching tag, the call returns a new ClientBinding.
        return new ClientBinding(bindingComponent, view);
      }
      case R.layout.activity_register_account: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Any other tag throws, with activity_register_account named in the message.
        if(!"layout/activity_register_account_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_register_account is invalid. Received: " + tag);
        }
        return new RegisterBinding(bindingComponent, view);
      }
      case R.layout.activity_reset_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_find_password_0" fails here, so the two password screens
        // cannot be swapped.
        if(!"layout/activity_reset_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        // SetPasswordBinding is built only here.
        return new SetPasswordBinding(bindingComponent, view);
      }
      // This id's name ends in the plural "brands", unlike the row layout item_responsible_brand.
      case R.layout.activity_responsible_brands: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_responsible_brand_0" differs both in its start and in the final
        // "s", and throws here.
        if(!"layout/activity_responsible_brands_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_responsible_brands is invalid. Received: " + tag);
        }
        // The activity layout takes ResponsibleBrandBinding. item_responsible_brand takes
        // ResponsibleBrandItemBinding.
        return new ResponsibleBrandBinding(bindingComponent, view);
      }
      case R.layout.activity_score_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_score_detail_0" throws here, with activity_score_detail named in
        // the message.
        if(!"layout/activity_score_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_score_detail is invalid. Received: " + tag);
        }
        // BrandDetailBinding serves activity_score_detail here. item_score_detail uses
        // ScoreDetailItemBinding.
        return new BrandDetailBinding(bindingComponent, view);
      }
      // The other search layouts have separate ids, so only activity_search reaches this case.
      case R.layout.activity_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_search_client_0" starts with this layout's name but is longer,
        // so equals fails and it throws.
        if(!"layout/activity_search_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // Three search layouts map to three classes: activity_search to KeywordSearchBinding,
        // activity_turn_order_third to TurnOrderThirdBinding, and keyword_search_new to
        // SearchActivityBinding.
        return new KeywordSearchBinding(bindingComponent, view);
      }
      case R.layout.activity_search_add_new_friend: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_add_new_friend_0", the shorter name without "search_", throws
        // here.
        if(!"layout/activity_search_add_new_friend_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_search_add_new_friend is invalid. Received: " + tag);
        }
        // An activity layout is bound here by NewFriendItemBinding. The class is picked by this
        // case alone.
        return new NewFriendItemBinding(bindingComponent, view);
      }
      case R.layout.activity_search_client: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Rejects "layout/activity_search_0", the shorter search tag, as well as any other value.
        if(!"layout/activity_search_client_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_search_client is invalid. Received: " + tag);
        }
        // activity_search_client has its own SearchResultBinding, distinct from the other search
        // classes.
        return new SearchResultBinding(bindingComponent, view);
      }
      case R.layout.activity_select_area: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_store_0" throws here.
        if(!"layout/activity_select_area_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_select_area is invalid. Received: " + tag);
        }
        // activity_select_area uses AreaListBinding. item_store is the layout that uses
        // AreaItemBinding.
        return new AreaListBinding(bindingComponent, view);
      }
      case R.layout.activity_select_industry: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Only this exact string passes; each select_ screen checks its own literal.
        if(!"layout/activity_select_industry_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_select_industry is invalid. Received: " + tag);
        }
        // With tag "layout/activity_select_industry_0", the call returns a new
        // IndustrySelectBinding.
        return new IndustrySelectBinding(bindingComponent, view);
      }
      case R.layout.activity_select_lucky_bag: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_lucky_bag_list_0" fails here even though both names contain
        // lucky_bag.
        if(!"layout/activity_select_lucky_bag_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_select_lucky_bag is invalid. Received: " + tag);
        }
        // SelectLuckyBagBinding is built in this case only.
        return new SelectLuckyBagBinding(bindingComponent, view);
      }
      // item_select_ovo is a separate id, so the row never reaches OvoListBinding.
      case R.layout.activity_select_ovo: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_select_ovo_0" throws here.
        if(!"layout/activity_select_ovo_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_select_ovo is invalid. Received: " + tag);
        }
        // activity_select_ovo gets OvoListBinding, while its row layout item_select_ovo gets
        // OvoItemBinding.
        return new OvoListBinding(bindingComponent, view);
      }
      case R.layout.activity_send_lucky_bag_record: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: the row tag "layout/item_send_lucky_bag_record_0" fails here and throws.
        if(!"layout/activity_send_lucky_bag_record_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_send_lucky_bag_record is invalid. Received: " + tag);
        }
        // The record screen uses RecordListBinding. Its row item_send_lucky_bag_record uses
        // LuckyBagItemBinding.
        return new RecordListBinding(bindingComponent, view);
      }
      case R.layout.activity_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Any other tag throws, with activity_setting named in the message.
        if(!"layout/activity_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // CacheSettingsBinding is returned by this case only.
        return new CacheSettingsBinding(bindingComponent, view);
      }
      case R.layout.activity_sign_up: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // For "layout/activity_sign_up_0", the reverse entry in getLayoutId returns this id.
        if(!"layout/activity_sign_up_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        // activity_sign_up is bound by ActivityDetailBinding.
        return new ActivityDetailBinding(bindingComponent, view);
      }
      case R.layout.activity_sms_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_password_login_0" throws here.
        if(!"layout/activity_sms_login_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
        }
        // With a matching tag, the call returns a new SmsLoginBinding.
        return new SmsLoginBinding(bindingComponent, view);
      }
      case R.layout.activity_splash: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Only "layout/activity_splash_0" passes; anything else throws before PassAdsBinding is
        // built.
        if(!"layout/activity_splash_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        return new PassAdsBinding(bindingComponent, view);
      }
      case R.layout.activity_suggestion_feedback: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_help_feedback_0" throws here, with
        // activity_suggestion_feedback named in the message.
        if(!"layout/activity_suggestion_feedback_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_suggestion_feedback is invalid. Received: " + tag);
        }
        // activity_suggestion_feedback is the only layout here bound by FeedbackBinding.
        return new FeedbackBinding(bindingComponent, view);
      }
      // activity_turn_order is the shortest of the activity_turn_order ids, and each longer one
      // has its own case.
      case R.layout.activity_turn_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_turn_order_list_0" begins with this name but is longer, so it
        // fails equals and throws.
        if(!"layout/activity_turn_order_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_turn_order is invalid. Received: " + tag);
        }
        // The turn_order step layouts each have their own class: TurnOrderInfoBinding here,
        // TurnOrderFormBinding for _second, TurnOrderThirdBinding for _third and
        // TurnOrderRecyclerBinding for _fourth.
        return new TurnOrderInfoBinding(bindingComponent, view);
      }
      case R.layout.activity_turn_order_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Tags from the other turn_order layouts throw here, since each carries a different
        // ending.
        if(!"layout/activity_turn_order_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_turn_order_detail is invalid. Received: " + tag);
        }
        // TurnOrderDetailBinding is built only in this case.
        return new TurnOrderDetailBinding(bindingComponent, view);
      }
      case R.layout.activity_turn_order_fourth: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_turn_order_third_0" throws here.
        if(!"layout/activity_turn_order_fourth_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_turn_order_fourth is invalid. Received: " + tag);
        }
        // With tag "layout/activity_turn_order_fourth_0", the call returns a new
        // TurnOrderRecyclerBinding.
        return new TurnOrderRecyclerBinding(bindingComponent, view);
      }
      // item_turn_order is a separate row case, so it never reaches TurnOrderListBinding.
      case R.layout.activity_turn_order_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_turn_order_0" throws here, with activity_turn_order_list named in
        // the message.
        if(!"layout/activity_turn_order_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_turn_order_list is invalid. Received: " + tag);
        }
        // activity_turn_order_list takes TurnOrderListBinding.
        return new TurnOrderListBinding(bindingComponent, view);
      }
      case R.layout.activity_turn_order_second: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Only the _second literal passes, so the step layouts cannot be bound with one another's
        // ids.
        if(!"layout/activity_turn_order_second_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_turn_order_second is invalid. Received: " + tag);
        }
        // TurnOrderFormBinding is returned by this case only.
        return new TurnOrderFormBinding(bindingComponent, view);
      }
      case R.layout.activity_turn_order_third: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_turn_order_second_0" throws here.
        if(!"layout/activity_turn_order_third_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_turn_order_third is invalid. Received: " + tag);
        }
        // The third turn-order step takes TurnOrderThirdBinding.
        return new TurnOrderThirdBinding(bindingComponent, view);
      }
      // item_video_list is its own case, separate from this screen.
      case R.layout.activity_video_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_video_list_0" throws here.
        if(!"layout/activity_video_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
        }
        // VideoListBinding is built only in this case.
        return new VideoListBinding(bindingComponent, view);
      }
      // The two longer web layouts have their own ids, so only activity_web reaches this case.
      case R.layout.activity_web: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_web_with_video_0" starts with this name but fails equals, so
        // it throws here instead of reaching WebViewBinding.
        if(!"layout/activity_web_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Three web layouts map to three classes: WebViewBinding here, WebViewFrameBinding for
        // _with_image_title and FullscreenWebBinding for _with_video.
        return new WebViewBinding(bindingComponent, view);
      }
      case R.layout.activity_web_with_image_title: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Rejects "layout/activity_web_0" and "layout/activity_web_with_video_0" alike.
        if(!"layout/activity_web_with_image_title_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_web_with_image_title is invalid. Received: " + tag);
        }
        // With tag "layout/activity_web_with_image_title_0", the call returns a new
        // WebViewFrameBinding.
        return new WebViewFrameBinding(bindingComponent, view);
      }
      case R.layout.activity_web_with_video: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Only the exact _with_video literal passes; any other tag throws.
        if(!"layout/activity_web_with_video_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_web_with_video is invalid. Received: " + tag);
        }
        // FullscreenWebBinding is returned by this case only.
        return new FullscreenWebBinding(bindingComponent, view);
      }
      case R.layout.activity_withdraw: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_add_bank_card_0" throws here, with activity_withdraw named in
        // the message.
        if(!"layout/activity_withdraw_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        // activity_withdraw is the layout bound by plain BankCardBinding. The _2 class belongs to
        // activity_add_bank_card.
        return new BankCardBinding(bindingComponent, view);
      }
      case R.layout.activity_write_off: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Tags from item_not_pay_contract_order or other rows throw here.
        if(!"layout/activity_write_off_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_write_off is invalid. Received: " + tag);
        }
        // NotPayListBinding is built only in this case.
        return new NotPayListBinding(bindingComponent, view);
      }
      // This id does not start with activity_, but its tag follows the same "layout/<name>_0"
      // form.
      case R.layout.all_search_result: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: a view tagged "layout/activity_search_0" throws here.
        if(!"layout/all_search_result_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for all_search_result is invalid. Received: " + tag);
        }
        // all_search_result uses HomePageBinding, while fragment_home_v2 uses HomeBinding.
        return new HomePageBinding(bindingComponent, view);
      }
      case R.layout.contacts_filter_popup: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_investor_0" throws here.
        if(!"layout/contacts_filter_popup_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for contacts_filter_popup is invalid. Received: " + tag);
        }
        // A popup layout is bound by InvestorTabBinding here, not activity_investor.
        return new InvestorTabBinding(bindingComponent, view);
      }
      case R.layout.dialog_invite: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/dialog_invite_red_package_detail_0" begins with this name but is
        // longer, so it fails equals and throws.
        if(!"layout/dialog_invite_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_invite is invalid. Received: " + tag);
        }
        // dialog_invite is bound by MessageItemBinding. dialog_invite_red_package_detail uses
        // ClientCardBinding.
        return new MessageItemBinding(bindingComponent, view);
      }
      case R.layout.dialog_invite_red_package_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/dialog_invite_0" throws here.
        if(!"layout/dialog_invite_red_package_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_invite_red_package_detail is invalid. Received: " + tag);
        }
        // With a matching tag, the call returns a new ClientCardBinding.
        return new ClientCardBinding(bindingComponent, view);
      }
      case R.layout.fragment_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Any other tag throws before RecyclerBinding is built.
        if(!"layout/fragment_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
        }
        // RecyclerBinding is returned by this case only.
        return new RecyclerBinding(bindingComponent, view);
      }
      case R.layout.fragment_client: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/fragment_client_protection_card_0" begins with this name, fails equals
        // and throws.
        if(!"layout/fragment_client_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_client is invalid. Received: " + tag);
        }
        // ClientListBinding is built only here.
        return new ClientListBinding(bindingComponent, view);
      }
      case R.layout.fragment_client_protection_card: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_client_protection_card_0" throws here.
        if(!"layout/fragment_client_protection_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_client_protection_card is invalid. Received: " + tag);
        }
        // With tag "layout/fragment_client_protection_card_0", the call returns a new
        // CardListBinding.
        return new CardListBinding(bindingComponent, view);
      }
      // fragment_home_v2 has its own id and class, so only this layout reaches
      // HomeFragmentBinding.
      case R.layout.fragment_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/fragment_home_v2_0" throws here because it is longer than this literal.
        if(!"layout/fragment_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // HomeFragmentBinding is returned by this case only.
        return new HomeFragmentBinding(bindingComponent, view);
      }
      case R.layout.fragment_home_v2: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/fragment_home_0" throws here.
        if(!"layout/fragment_home_v2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_home_v2 is invalid. Received: " + tag);
        }
        return new HomeBinding(bindingComponent, view);
      }
      case R.layout.fragment_live: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Any other tag throws, with fragment_live named in the message.
        if(!"layout/fragment_live_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        // fragment_live uses CustomRecyclerBinding, not the toolbar variant used by
        // activity_choose_client.
        return new CustomRecyclerBinding(bindingComponent, view);
      }
      case R.layout.fragment_lucky_bag_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_lucky_bag_list_0" throws here.
        if(!"layout/fragment_lucky_bag_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_lucky_bag_list is invalid. Received: " + tag);
        }
        // LuckyBagListFragmentBinding is built only here.
        return new LuckyBagListFragmentBinding(bindingComponent, view);
      }
      case R.layout.fragment_mine: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/fragment_mine_v2_0" throws here.
        if(!"layout/fragment_mine_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // fragment_mine and fragment_mine_v2 are separate layouts with separate cases and classes,
        // so removing one leaves the other working.
        return new MineBinding(bindingComponent, view);
      }
      case R.layout.fragment_mine_v2: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/fragment_mine_0" throws here.
        if(!"layout/fragment_mine_v2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_mine_v2 is invalid. Received: " + tag);
        }
        // The _v2 layout is bound by MineHomeBinding, not MineBinding.
        return new MineHomeBinding(bindingComponent, view);
      }
      case R.layout.fragment_msg: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Only "layout/fragment_msg_0" passes; any other tag throws.
        if(!"layout/fragment_msg_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
        }
        // MessageCenterBinding is built in this case only.
        return new MessageCenterBinding(bindingComponent, view);
      }
      case R.layout.fragment_task: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The reverse entry "layout/fragment_task_0" in getLayoutId returns this id.
        if(!"layout/fragment_task_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        // IntentInvestorBinding is returned only here; item_intent_investor builds a different
        // class.
        return new IntentInvestorBinding(bindingComponent, view);
      }
      case R.layout.home_item_news_brand: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/home_item_news_news_0" throws here.
        if(!"layout/home_item_news_brand_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for home_item_news_brand is invalid. Received: " + tag);
        }
        // The three home_item_news layouts map to HomeItemBinding (brand), HomeNewsItemBinding (news)
        // and ArticleItemBinding (video).
        return new HomeItemBinding(bindingComponent, view);
      }
      case R.layout.home_item_news_news: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/home_item_news_video_0" throws here.
        if(!"layout/home_item_news_news_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for home_item_news_news is invalid. Received: " + tag);
        }
        // With tag "layout/home_item_news_news_0", the call returns a new HomeNewsItemBinding.
        return new HomeNewsItemBinding(bindingComponent, view);
      }
      case R.layout.home_item_news_video: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/home_item_news_brand_0" throws here.
        if(!"layout/home_item_news_video_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for home_item_news_video is invalid. Received: " + tag);
        }
        return new ArticleItemBinding(bindingComponent, view);
      }
      case R.layout.home_more_popup: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Any other tag throws before ClickListenersBinding is built.
        if(!"layout/home_more_popup_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for home_more_popup is invalid. Received: " + tag);
        }
        // ClickListenersBinding is returned by this case only.
        return new ClickListenersBinding(bindingComponent, view);
      }
      case R.layout.item_address_book: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_import_address_book_0" throws here.
        if(!"layout/item_address_book_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_address_book is invalid. Received: " + tag);
        }
        // ContactItemBinding is built only in this case.
        return new ContactItemBinding(bindingComponent, view);
      }
      case R.layout.item_agent_brand: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_agent_brand_home_0" begins with this name but is longer, so it
        // throws here.
        if(!"layout/item_agent_brand_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_agent_brand is invalid. Received: " + tag);
        }
        // item_agent_brand uses BrandItemBinding, and item_agent_brand_home uses
        // AgentBrandHomeItemBinding.
        return new BrandItemBinding(bindingComponent, view);
      }
      case R.layout.item_agent_brand_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_agent_brand_0" throws here.
        if(!"layout/item_agent_brand_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_agent_brand_home is invalid. Received: " + tag);
        }
        // With a matching tag, the call returns a new AgentBrandHomeItemBinding.
        return new AgentBrandHomeItemBinding(bindingComponent, view);
      }
      case R.layout.item_agent_college: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_agent_college_grid_0" is longer, so it fails equals and throws
        // here.
        if(!"layout/item_agent_college_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_agent_college is invalid. Received: " + tag);
        }
        // item_agent_college uses CollegeBinding, while item_agent_college_grid uses
        // CourseItemBinding and item_course uses CourseListItemBinding.
        return new CollegeBinding(bindingComponent, view);
      }
      case R.layout.item_agent_college_grid: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_agent_college_0" throws here.
        if(!"layout/item_agent_college_grid_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_agent_college_grid is invalid. Received: " + tag);
        }
        // CourseItemBinding is built only here.
        return new CourseItemBinding(bindingComponent, view);
      }
      case R.layout.item_bank_card: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Any other tag, including one from the bank-card screens, throws here.
        if(!"layout/item_bank_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bank_card is invalid. Received: " + tag);
        }
        // BankCardItemBinding is returned by this case only.
        return new BankCardItemBinding(bindingComponent, view);
      }
      // This is the shortest of the item_brand ids; each longer one has its own case.
      case R.layout.item_brand: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_brand_home_0" begins with this name, fails equals and throws here.
        if(!"layout/item_brand_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_brand is invalid. Received: " + tag);
        }
        // Four item_brand layouts each take a different class: BrandSummaryBinding,
        // BrandShareBinding, AgentBrandItemBinding and BrandListBinding.
        return new BrandSummaryBinding(bindingComponent, view);
      }
      case R.layout.item_brand_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_default_brand_home_0" throws here.
        if(!"layout/item_brand_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_brand_home is invalid. Received: " + tag);
        }
        // BrandShareBinding is built only in this case.
        return new BrandShareBinding(bindingComponent, view);
      }
      case R.layout.item_brand_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_brand_list_0" throws here.
        if(!"layout/item_brand_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_brand_list is invalid. Received: " + tag);
        }
        // With tag "layout/item_brand_list_0", the call returns a new AgentBrandItemBinding.
        return new AgentBrandItemBinding(bindingComponent, view);
      }
      case R.layout.item_brand_with_log: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Any other tag throws, with item_brand_with_log named in the message.
        if(!"layout/item_brand_with_log_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_brand_with_log is invalid. Received: " + tag);
        }
        // BrandListBinding is returned by this case only.
        return new BrandListBinding(bindingComponent, view);
      }
      case R.layout.item_buy_protect_card: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_my_protect_card_0" throws here.
        if(!"layout/item_buy_protect_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_buy_protect_card is invalid. Received: " + tag);
        }
        // item_buy_protect_card uses ProtectCardItemBinding. The item_my_protect_card family uses
        // ProtectCardBinding, ProtectTotalBinding and ProtectUserBinding.
        return new ProtectCardItemBinding(bindingComponent, view);
      }
      case R.layout.item_buy_red_package: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_buy_red_package_0" throws here.
        if(!"layout/item_buy_red_package_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_buy_red_package is invalid. Received: " + tag);
        }
        // BuyRedPackageItemBinding is built only in this case.
        return new BuyRedPackageItemBinding(bindingComponent, view);
      }
      case R.layout.item_channel_brand: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Only this exact literal passes; anything else throws before construction.
        if(!"layout/item_channel_brand_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_channel_brand is invalid. Received: " + tag);
        }
        // With a matching tag, the call returns a new BazaarBrandItemBinding.
        return new BazaarBrandItemBinding(bindingComponent, view);
      }
      case R.layout.item_choose_client: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_choose_client_0" throws here.
        if(!"layout/item_choose_client_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_choose_client is invalid. Received: " + tag);
        }
        // ClientItemBinding is built in this case only.
        return new ClientItemBinding(bindingComponent, view);
      }
      case R.layout.item_client: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_client_v2_0" is longer, so it fails equals and throws here.
        if(!"layout/item_client_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_client is invalid. Received: " + tag);
        }
        // item_client and item_client_v2 are both live cases: ClientListItemBinding here,
        // ClientSwipeItemBinding for _v2.
        return new ClientListItemBinding(bindingComponent, view);
      }
      case R.layout.item_client_v2: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_client_0" throws here.
        if(!"layout/item_client_v2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_client_v2 is invalid. Received: " + tag);
        }
        // With tag "layout/item_client_v2_0", the call returns a new ClientSwipeItemBinding.
        return new ClientSwipeItemBinding(bindingComponent, view);
      }
      case R.layout.item_college_recommend: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Any other tag throws before CollegeRecommendItemBinding is built.
        if(!"layout/item_college_recommend_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_college_recommend is invalid. Received: " + tag);
        }
        return new CollegeRecommendItemBinding(bindingComponent, view);
      }
      case R.layout.item_column: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Only "layout/item_column_0" passes, and getLayoutId maps it back to this id.
        if(!"layout/item_column_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_column is invalid. Received: " + tag);
        }
        // ColumnItemBinding is returned by this case only.
        return new ColumnItemBinding(bindingComponent, view);
      }
      case R.layout.item_commit_log: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_commit_log_0" throws here.
        if(!"layout/item_commit_log_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_commit_log is invalid. Received: " + tag);
        }
        // The item_commit_log row is bound by ItemCommitBrandBinding, while the
        // activity_commit_log screen uses CommitLogBinding.
        return new ItemCommitBrandBinding(bindingComponent, view);
      }
      case R.layout.item_contract_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_not_pay_contract_order_0" shares the contract_order_0 ending but
        // is a different string, so it throws here.
        if(!"layout/item_contract_order_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_contract_order is invalid. Received: " + tag);
        }
        // item_contract_order uses ContractOrderBinding, and item_not_pay_contract_order uses
        // NotPayContractOrderBinding.
        return new ContractOrderBinding(bindingComponent, view);
      }
      case R.layout.item_conversation_location_map_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_conversationlist_0" throws here.
        if(!"layout/item_conversation_location_map_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_conversation_location_map_list is invalid. Received: " + tag);
        }
        // ItemNameDetailBinding is built only in this case.
        return new ItemNameDetailBinding(bindingComponent, view);
      }
      case R.layout.item_conversationlist: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_conversation_0" throws here.
        if(!"layout/item_conversationlist_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_conversationlist is invalid. Received: " + tag);
        }
        // With tag "layout/item_conversationlist_0", the call returns a new ItemMessageBinding.
        return new ItemMessageBinding(bindingComponent, view);
      }
      case R.layout.item_course: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_course_list_0" throws here.
        if(!"layout/item_course_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
        }
        // CourseListItemBinding is built only here.
        return new CourseListItemBinding(bindingComponent, view);
      }
      case R.layout.item_default_brand_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_brand_home_0" throws here; sharing the brand_home_0 ending does
        // not make the strings equal.
        if(!"layout/item_default_brand_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_default_brand_home is invalid. Received: " + tag);
        }
        // ItemContainerBinding is returned by this case only.
        return new ItemContainerBinding(bindingComponent, view);
      }
      case R.layout.item_dialog_lucky_bag: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Any other lucky-bag tag throws here.
        if(!"layout/item_dialog_lucky_bag_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_dialog_lucky_bag is invalid. Received: " + tag);
        }
        // LuckyBagDialogItemBinding is built only in this case.
        return new LuckyBagDialogItemBinding(bindingComponent, view);
      }
      case R.layout.item_experience: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_experience_detail_0" throws here.
        if(!"layout/item_experience_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_experience is invalid. Received: " + tag);
        }
        // With tag "layout/item_experience_0", the call returns a new ExperienceBinding.
        return new ExperienceBinding(bindingComponent, view);
      }
      case R.layout.item_expert: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_experience_0" shares the "item_exper" start but throws here.
        if(!"layout/item_expert_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_expert is invalid. Received: " + tag);
        }
        // ExpertBinding is returned by this case only.
        return new ExpertBinding(bindingComponent, view);
      }
      case R.layout.item_hot_news: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_hot_news_0" throws here.
        if(!"layout/item_hot_news_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_hot_news is invalid. Received: " + tag);
        }
        // NewsBinding is built only in this case.
        return new NewsBinding(bindingComponent, view);
      }
      case R.layout.item_inspection_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_inspection_order_0" throws here.
        if(!"layout/item_inspection_order_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_inspection_order is invalid. Received: " + tag);
        }
        // InspectionOrderBinding is built only here.
        return new InspectionOrderBinding(bindingComponent, view);
      }
      case R.layout.item_intent_investor: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_investor_0" throws here.
        if(!"layout/item_intent_investor_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_intent_investor is invalid. Received: " + tag);
        }
        // item_intent_investor takes IntentInvestorItemBinding; there is no plain ClientBinding case.
        return new IntentInvestorItemBinding(bindingComponent, view);
      }
      case R.layout.item_invite_manually: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_invite_manually_0" throws here.
        if(!"layout/item_invite_manually_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_invite_manually is invalid. Received: " + tag);
        }
        // PhoneContactBinding is returned by this case only.
        return new PhoneContactBinding(bindingComponent, view);
      }
      case R.layout.item_lesson: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: a view tagged "layout/item_lesson_0" passes and gets a new LessonItemBinding,
        // while "layout/item_course_0" throws.
        if(!"layout/item_lesson_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_lesson is invalid. Received: " + tag);
        }
        return new LessonItemBinding(bindingComponent, view);
      }
      case R.layout.item_live_hall_future: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_live_hall_past_0" throws here.
        if(!"layout/item_live_hall_future_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_live_hall_future is invalid. Received: " + tag);
        }
        // The future and past live-hall rows use two different classes, LiveItemBinding and
        // PastLiveItemBinding.
        return new LiveItemBinding(bindingComponent, view);
      }
      case R.layout.item_live_hall_past: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_live_hall_future_0" throws here.
        if(!"layout/item_live_hall_past_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_live_hall_past is invalid. Received: " + tag);
        }
        // With a matching tag, the call returns a new PastLiveItemBinding.
        return new PastLiveItemBinding(bindingComponent, view);
      }
      case R.layout.item_marketing_feedback: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_marketing_feedback_0" throws here.
        if(!"layout/item_marketing_feedback_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_marketing_feedback is invalid. Received: " + tag);
        }
        // FeedbackEntityBinding is built only in this case.
        return new FeedbackEntityBinding(bindingComponent, view);
      }
      // This is the shortest of the three item_my_protect_card ids; the _total and _user ones have
      // their own cases.
      case R.layout.item_my_protect_card: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_my_protect_card_total_0" begins with this name, fails equals and
        // throws here.
        if(!"layout/item_my_protect_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_my_protect_card is invalid. Received: " + tag);
        }
        // ProtectCardBinding is built only here.
        return new ProtectCardBinding(bindingComponent, view);
      }
      case R.layout.item_my_protect_card_total: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_my_protect_card_user_0" throws here.
        if(!"layout/item_my_protect_card_total_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_my_protect_card_total is invalid. Received: " + tag);
        }
        // ProtectTotalBinding is returned by this case only.
        return new ProtectTotalBinding(bindingComponent, view);
      }
      case R.layout.item_my_protect_card_user: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_my_protect_card_0" throws here.
        if(!"layout/item_my_protect_card_user_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_my_protect_card_user is invalid. Received: " + tag);
        }
        // With tag "layout/item_my_protect_card_user_0", the call returns a new
        // ProtectUserBinding.
        return new ProtectUserBinding(bindingComponent, view);
      }
      case R.layout.item_not_pay_contract_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_contract_order_0" throws here.
        if(!"layout/item_not_pay_contract_order_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_not_pay_contract_order is invalid. Received: " + tag);
        }
        // NotPayContractOrderBinding is built only here.
        return new NotPayContractOrderBinding(bindingComponent, view);
      }
      case R.layout.item_novice_area: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Any other tag throws before ImageCardBinding is built.
        if(!"layout/item_novice_area_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_novice_area is invalid. Received: " + tag);
        }
        // ImageCardBinding is returned by this case only.
        return new ImageCardBinding(bindingComponent, view);
      }
      case R.layout.item_ovo_investment_future: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_ovo_investment_past_0" throws here.
        if(!"layout/item_ovo_investment_future_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_ovo_investment_future is invalid. Received: " + tag);
        }
        // ovo rows map to ActivityItemBinding for future and PastActivityBinding for past, while
        // item_select_ovo uses OvoItemBinding.
        return new ActivityItemBinding(bindingComponent, view);
      }
      case R.layout.item_ovo_investment_past: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_ovo_investment_future_0" throws here.
        if(!"layout/item_ovo_investment_past_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_ovo_investment_past is invalid. Received: " + tag);
        }
        // With a matching tag, the call returns a new PastActivityBinding.
        return new PastActivityBinding(bindingComponent, view);
      }
      case R.layout.item_poster: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_poster_detail_0" throws here.
        if(!"layout/item_poster_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_poster is invalid. Received: " + tag);
        }
        // ImageThumbBinding is built only in this case.
        return new ImageThumbBinding(bindingComponent, view);
      }
      case R.layout.item_red_package: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_buy_red_package_0" throws here.
        if(!"layout/item_red_package_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_red_package is invalid. Received: " + tag);
        }
        // RedPackageBinding is built only here.
        return new RedPackageBinding(bindingComponent, view);
      }
      case R.layout.item_remind_client: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Only this exact literal passes; the other client rows throw.
        if(!"layout/item_remind_client_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_remind_client is invalid. Received: " + tag);
        }
        // RemindItemBinding is returned by this case only.
        return new RemindItemBinding(bindingComponent, view);
      }
      case R.layout.item_responsible_brand: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_responsible_brands_0" throws here.
        if(!"layout/item_responsible_brand_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_responsible_brand is invalid. Received: " + tag);
        }
        // The row layout takes ResponsibleBrandItemBinding, and the activity takes the plain class.
        return new ResponsibleBrandItemBinding(bindingComponent, view);
      }
      case R.layout.item_score_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_score_detail_0" throws here.
        if(!"layout/item_score_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_score_detail is invalid. Received: " + tag);
        }
        // ScoreDetailItemBinding is built only in this case.
        return new ScoreDetailItemBinding(bindingComponent, view);
      }
      case R.layout.item_search_history: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/search_history_grid_0" throws here.
        if(!"layout/item_search_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        // item_search_history uses SearchKeywordBinding, while search_history_grid uses
        // SearchHistoryBinding.
        return new SearchKeywordBinding(bindingComponent, view);
      }
      case R.layout.item_select_brand: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Any other tag throws before BrandSelectItemBinding is built.
        if(!"layout/item_select_brand_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_select_brand is invalid. Received: " + tag);
        }
        return new BrandSelectItemBinding(bindingComponent, view);
      }
      case R.layout.item_select_ovo: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_select_ovo_0" throws here.
        if(!"layout/item_select_ovo_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_select_ovo is invalid. Received: " + tag);
        }
        // OvoItemBinding is built only here.
        return new OvoItemBinding(bindingComponent, view);
      }
      case R.layout.item_send_lucky_bag_record: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_send_lucky_bag_record_0" throws here.
        if(!"layout/item_send_lucky_bag_record_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_send_lucky_bag_record is invalid. Received: " + tag);
        }
        // Lucky-bag rows map to LuckyBagItemBinding for record, LuckyBagCompactBinding for sent
        // and UnsentLuckyBagItemBinding for unsent.
        return new LuckyBagItemBinding(bindingComponent, view);
      }
      case R.layout.item_sent_lucky_bag: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_unsent_lucky_bag_0" contains "sent_lucky_bag_0" but is not equal
        // to this literal, so it throws here.
        if(!"layout/item_sent_lucky_bag_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_sent_lucky_bag is invalid. Received: " + tag);
        }
        // LuckyBagCompactBinding is returned by this case only.
        return new LuckyBagCompactBinding(bindingComponent, view);
      }
      case R.layout.item_store: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_select_area_0" throws here.
        if(!"layout/item_store_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
        }
        // item_store is bound by AreaItemBinding.
        return new AreaItemBinding(bindingComponent, view);
      }
      case R.layout.item_ticket: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_my_ticket_0" throws here.
        if(!"layout/item_ticket_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_ticket is invalid. Received: " + tag);
        }
        // TicketItemBinding is built only in this case.
        return new TicketItemBinding(bindingComponent, view);
      }
      case R.layout.item_tools: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Any other tag throws, with item_tools named in the message.
        if(!"layout/item_tools_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_tools is invalid. Received: " + tag);
        }
        // ExhibitionToolItemBinding is built only here.
        return new ExhibitionToolItemBinding(bindingComponent, view);
      }
      case R.layout.item_turn_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_turn_order_0" throws here.
        if(!"layout/item_turn_order_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_turn_order is invalid. Received: " + tag);
        }
        // TurnOrderListItemBinding is returned by this case only.
        return new TurnOrderListItemBinding(bindingComponent, view);
      }
      case R.layout.item_unsent_lucky_bag: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_sent_lucky_bag_0" throws here.
        if(!"layout/item_unsent_lucky_bag_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_unsent_lucky_bag is invalid. Received: " + tag);
        }
        // UnsentLuckyBagItemBinding is built only in this case.
        return new UnsentLuckyBagItemBinding(bindingComponent, view);
      }
      case R.layout.item_video_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_video_list_0" throws here.
        if(!"layout/item_video_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_video_list is invalid. Received: " + tag);
        }
        // VideoItemBinding is built only here.
        return new VideoItemBinding(bindingComponent, view);
      }
      case R.layout.keyword_search_new: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_search_0" throws here.
        if(!"layout/keyword_search_new_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for keyword_search_new is invalid. Received: " + tag);
        }
        // SearchActivityBinding is returned by this case only.
        return new SearchActivityBinding(bindingComponent, view);
      }
      // The tag for this id reads "layout/layout_add_bank_card_0", with the word layout twice, and
      // nothing shorter matches.
      case R.layout.layout_add_bank_card: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_add_bank_card_0" throws here.
        if(!"layout/layout_add_bank_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_add_bank_card is invalid. Received: " + tag);
        }
        // layout_add_bank_card gets ClickableVisibilityBinding, unlike the two bank-card activity
        // layouts.
        return new ClickableVisibilityBinding(bindingComponent, view);
      }
      case R.layout.layout_contacts_footer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/layout_contacts_header_0" throws here.
        if(!"layout/layout_contacts_footer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_contacts_footer is invalid. Received: " + tag);
        }
        // The footer and header of contacts take different classes: ContactsCountBinding here and
        // InvitationLetterBinding for the header.
        return new ContactsCountBinding(bindingComponent, view);
      }
      case R.layout.layout_contacts_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/layout_contacts_footer_0" throws here.
        if(!"layout/layout_contacts_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_contacts_header is invalid. Received: " + tag);
        }
        // InvitationLetterBinding is built only in this case.
        return new InvitationLetterBinding(bindingComponent, view);
      }
      case R.layout.layout_home_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/fragment_home_0" throws here.
        if(!"layout/layout_home_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_home_header is invalid. Received: " + tag);
        }
        // RecommendVideoBinding is built only here.
        return new RecommendVideoBinding(bindingComponent, view);
      }
      case R.layout.layout_turn_order_step: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_turn_order_0" throws here.
        if(!"layout/layout_turn_order_step_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_turn_order_step is invalid. Received: " + tag);
        }
        // ColorTabBinding is returned by this case only.
        return new ColorTabBinding(bindingComponent, view);
      }
      case R.layout.menu_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/activity_main_0" throws here.
        if(!"layout/menu_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for menu_main is invalid. Received: " + tag);
        }
        // menu_main is bound by MainTabBinding, while activity_main uses MenuFragmentBinding.
        return new MainTabBinding(bindingComponent, view);
      }
      case R.layout.search_history_grid: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/item_search_history_0" throws here.
        if(!"layout/search_history_grid_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for search_history_grid is invalid. Received: " + tag);
        }
        // SearchHistoryBinding is built only in this case.
        return new SearchHistoryBinding(bindingComponent, view);
      }
      case R.layout.search_popupwindow: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Any other tag throws before CategoryFilterBinding is built.
        if(!"layout/search_popupwindow_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for search_popupwindow is invalid. Received: " + tag);
        }
        return new CategoryFilterBinding(bindingComponent, view);
      }
      case R.layout.select_status_popup: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: "layout/contacts_filter_popup_0" throws here.
        if(!"layout/select_status_popup_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for select_status_popup is invalid. Received: " + tag);
        }
        // With tag "layout/select_status_popup_0", the call returns a new StartStopBinding.
        return new StartStopBinding(bindingComponent, view);
      }
    }
    // Reached only for a layoutId with no case above. Null here means "not handled", not a tag
    // error; the tag checks throw instead.
    return null;
  }
  /**
   * The overload taking several root views returns null for every layoutId, so no layout in this
   * mapper is bound from an array of roots.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // Returns null without reading the views, so even a null array does not throw here.
    return null;
  }
  /**
   * Maps a root-view tag back to its layout id, the reverse of the view switch above. For example,
   * "layout/item_ticket_0" yields R.layout.item_ticket, and the item_ticket case then accepts a
   * view carrying exactly that tag. Keep both tables in step: a layout added above without a tag
   * here makes this method return 0 for it.
   */
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null must be turned into 0 before
    // the switch.
    if(tag == null) {
      // getLayoutId(null) and getLayoutId of an unknown tag both give 0, so the result alone
      // cannot tell the two apart.
      return 0;
    }
    // A String switch picks its case by hashCode and equals, so the order of cases here differs
    // from the view switch and carries no meaning. Matching is exact, so only the _0 tags resolve.
    switch(tag) {
      // Example: getLayoutId("layout/activity_turn_order_fourth_0") returns
      // R.layout.activity_turn_order_fourth, and getDataBinder called with that id and a view
      // carrying the same tag returns a TurnOrderRecyclerBinding.
      case "layout/activity_turn_order_fourth_0": {
        return R.layout.activity_turn_order_fourth;
      }
      // Gives the id that getDataBinder dispatches to RecyclerToolbarBinding.
      case "layout/activity_course_list_0": {
        return R.layout.activity_course_list;
      }
      // Gives the id whose getDataBinder case builds UserProfileBinding.
      case "layout/activity_edit_user_0": {
        return R.layout.activity_edit_user;
      }
      // Gives the id that getDataBinder turns into AgentBrandItemBinding.
      case "layout/item_brand_list_0": {
        return R.layout.item_brand_list;
      }
      // Gives the id whose getDataBinder case builds ContactItemBinding.
      case "layout/item_address_book_0": {
        return R.layout.item_address_book;
      }
      // Gives the id that getDataBinder dispatches to BankCardBinding.
      case "layout/activity_withdraw_0": {
        return R.layout.activity_withdraw;
      }
      // Gives the id whose getDataBinder case builds LuckyBagCompactBinding.
      case "layout/item_sent_lucky_bag_0": {
        return R.layout.item_sent_lucky_bag;
      }
      // Gives the id that getDataBinder turns into TurnOrderListBinding.
      case "layout/activity_turn_order_list_0": {
        return R.layout.activity_turn_order_list;
      }
      // Gives the id whose getDataBinder case builds ContactsBinding.
      case "layout/activity_customer_0": {
        return R.layout.activity_customer;
      }
      // Gives the id that getDataBinder dispatches to ScoreBinding.
      case "layout/activity_agent_college_0": {
        return R.layout.activity_agent_college;
      }
      // Gives the id whose getDataBinder case builds ActivityDetailBinding.
      case "layout/activity_sign_up_0": {
        return R.layout.activity_sign_up;
      }
      // Gives the id that getDataBinder turns into SearchHistoryBinding.
      case "layout/search_history_grid_0": {
        return R.layout.search_history_grid;
      }
      // Gives the id whose getDataBinder case builds InvestorTabBinding.
      case "layout/contacts_filter_popup_0": {
        return R.layout.contacts_filter_popup;
      }
      // Gives the id that getDataBinder dispatches to TurnOrderFormBinding.
      case "layout/activity_turn_order_second_0": {
        return R.layout.activity_turn_order_second;
      }
      // Gives the id whose getDataBinder case builds CollegeHomeBinding.
      case "layout/activity_college_home_0": {
        return R.layout.activity_college_home;
      }
      // Gives the id that getDataBinder turns into OvoItemBinding.
      case "layout/item_select_ovo_0": {
        return R.layout.item_select_ovo;
      }
      // Gives the id whose getDataBinder case builds TurnOrderDetailBinding.
      case "layout/activity_turn_order_detail_0": {
        return R.layout.activity_turn_order_detail;
      }
      // Gives the id that getDataBinder dispatches to SelectLuckyBagBinding.
      case "layout/activity_select_lucky_bag_0": {
        return R.layout.activity_select_lucky_bag;
      }
      // Only this exact short tag lands here; "layout/activity_web_with_video_0" has its own entry
      // and does not match this one.
      case "layout/activity_web_0": {
        return R.layout.activity_web;
      }
      // Gives the id whose getDataBinder case builds ClientListBinding.
      case "layout/fragment_client_0": {
        return R.layout.fragment_client;
      }
      // Gives the id that getDataBinder turns into AreaItemBinding.
      case "layout/item_store_0": {
        return R.layout.item_store;
      }
      // Gives the id whose getDataBinder case builds FeedbackBinding.
      case "layout/activity_suggestion_feedback_0": {
        return R.layout.activity_suggestion_feedback;
      }
      // Gives the id that getDataBinder dispatches to ImageCardBinding.
      case "layout/item_novice_area_0": {
        return R.layout.item_novice_area;
      }
      // Gives the id whose getDataBinder case builds ClickListenersBinding.
      case "layout/home_more_popup_0": {
        return R.layout.home_more_popup;
      }
      // Gives the id that getDataBinder turns into InspectionOrderBinding.
      case "layout/item_inspection_order_0": {
        return R.layout.item_inspection_order;
      }
      // Gives the id whose getDataBinder case builds SimpleToolBarBinding.
      case "layout/activity_help_feedback_0": {
        return R.layout.activity_help_feedback;
      }
      // Gives the id that getDataBinder dispatches to WebShareBinding.
      case "layout/activity_brand_detail_0": {
        return R.layout.activity_brand_detail;
      }
      // Gives the id whose getDataBinder case builds SetPasswordBinding.
      case "layout/activity_reset_password_0": {
        return R.layout.activity_reset_password;
      }
      // Gives the id that getDataBinder turns into FullscreenWebBinding.
      case "layout/activity_web_with_video_0": {
        return R.layout.activity_web_with_video;
      }
      // Gives the id whose getDataBinder case builds CacheSettingsBinding.
      case "layout/activity_setting_0": {
        return R.layout.activity_setting;
      }
      // Gives the id that getDataBinder dispatches to HomeNewsItemBinding.
      case "layout/home_item_news_news_0": {
        return R.layout.home_item_news_news;
      }
      // Gives the id whose getDataBinder case builds PhoneContactBinding.
      case "layout/item_invite_manually_0": {
        return R.layout.item_invite_manually;
      }
      // Gives the id that getDataBinder turns into ContentGridBinding.
      case "layout/activity_publish_pic_0": {
        return R.layout.activity_publish_pic;
      }
      // Gives the id whose getDataBinder case builds NewFriendItemBinding.
      case "layout/activity_search_add_new_friend_0": {
        return R.layout.activity_search_add_new_friend;
      }
      // Gives the id that getDataBinder dispatches to ResponsibleBrandBinding.
      case "layout/activity_responsible_brands_0": {
        return R.layout.activity_responsible_brands;
      }
      // Gives the id whose getDataBinder case builds SupportRecyclerToolbarBinding.
      case "layout/activity_buy_protect_card_0": {
        return R.layout.activity_buy_protect_card;
      }
      // Gives the id that getDataBinder turns into StartStopBinding.
      case "layout/select_status_popup_0": {
        return R.layout.select_status_popup;
      }
      // Gives the id whose getDataBinder case builds RecyclerBinding.
      case "layout/fragment_activity_0": {
        return R.layout.fragment_activity;
      }
      // Gives the id that getDataBinder dispatches to ActivityItemBinding.
      case "layout/item_ovo_investment_future_0": {
        return R.layout.item_ovo_investment_future;
      }
      // Gives the id whose getDataBinder case builds FeedbackEntityBinding.
      case "layout/item_marketing_feedback_0": {
        return R.layout.item_marketing_feedback;
      }
      // Gives the id that getDataBinder turns into LuckyBagItemBinding.
      case "layout/item_send_lucky_bag_record_0": {
        return R.layout.item_send_lucky_bag_record;
      }
      // Gives the id whose getDataBinder case builds CommitLogBinding.
      case "layout/activity_commit_log_0": {
        return R.layout.activity_commit_log;
      }
      // Gives the id that getDataBinder dispatches to ColumnItemBinding.
      case "layout/item_column_0": {
        return R.layout.item_column;
      }
      // Gives the id whose getDataBinder case builds CustomRecyclerBinding.
      case "layout/fragment_live_0": {
        return R.layout.fragment_live;
      }
      // Gives the id that getDataBinder turns into ToolBarBinding.
      case "layout/activity_add_new_friend_0": {
        return R.layout.activity_add_new_friend;
      }
      // Gives the id whose getDataBinder case builds AgentBrandHomeItemBinding.
      case "layout/item_agent_brand_home_0": {
        return R.layout.item_agent_brand_home;
      }
      // Gives the id that getDataBinder dispatches to MineBinding.
      case "layout/fragment_mine_0": {
        return R.layout.fragment_mine;
      }
      // Gives the id whose getDataBinder case builds ClientProtectionCardBinding.
      case "layout/activity_client_protection_card_0": {
        return R.layout.activity_client_protection_card;
      }
      // Gives the id that getDataBinder turns into VideoListBinding.
      case "layout/activity_video_list_0": {
        return R.layout.activity_video_list;
      }
      // Gives the id whose getDataBinder case builds ExhibitionToolItemBinding.
      case "layout/item_tools_0": {
        return R.layout.item_tools;
      }
      // Gives the id that getDataBinder dispatches to PastLiveItemBinding.
      case "layout/item_live_hall_past_0": {
        return R.layout.item_live_hall_past;
      }
      // Gives the id whose getDataBinder case builds IndustrySelectBinding.
      case "layout/activity_select_industry_0": {
        return R.layout.activity_select_industry;
      }
      // Gives the id that getDataBinder turns into NewsBinding.
      case "layout/item_hot_news_0": {
        return R.layout.item_hot_news;
      }
      // Gives the id whose getDataBinder case builds RegisterBinding.
      case "layout/activity_register_account_0": {
        return R.layout.activity_register_account;
      }
      // Gives the id that getDataBinder dispatches to LuckyBagDialogItemBinding.
      case "layout/item_dialog_lucky_bag_0": {
        return R.layout.item_dialog_lucky_bag;
      }
      // Gives the id whose getDataBinder case builds BrandInfoBinding.
      case "layout/activity_commit_brand_0": {
        return R.layout.activity_commit_brand;
      }
      // Gives the id that getDataBinder turns into CourseListItemBinding.
      case "layout/item_course_0": {
        return R.layout.item_course;
      }
      // Gives the id whose getDataBinder case builds ProtectCardBinding.
      case "layout/item_my_protect_card_0": {
        return R.layout.item_my_protect_card;
      }
      // Gives the id that getDataBinder dispatches to IntentInvestorBinding.
      case "layout/fragment_task_0": {
        return R.layout.fragment_task;
      }
      // Gives the id whose getDataBinder case builds SearchActivityBinding.
      case "layout/keyword_search_new_0": {
        return R.layout.keyword_search_new;
      }
      // Gives the id that getDataBinder turns into HomeItemBinding.
      case "layout/home_item_news_brand_0": {
        return R.layout.home_item_news_brand;
      }
      // Gives the id whose getDataBinder case builds CardCenterBinding.
      case "layout/activity_card_center_0": {
        return R.layout.activity_card_center;
      }
      // Gives the id that getDataBinder dispatches to MineHomeBinding.
      case "layout/fragment_mine_v2_0": {
        return R.layout.fragment_mine_v2;
      }
      // Gives the id whose getDataBinder case builds RedPackageBinding.
      case "layout/item_red_package_0": {
        return R.layout.item_red_package;
      }
      // Gives the id that getDataBinder turns into BuyRedPackageBinding.
      case "layout/activity_buy_red_package_0": {
        return R.layout.activity_buy_red_package;
      }
      // Gives the id whose getDataBinder case builds ModifiedBinding.
      case "layout/activity_edit_modify_0": {
        return R.layout.activity_edit_modify;
      }
      // Gives the id that getDataBinder dispatches to MessageCenterBinding.
      case "layout/fragment_msg_0": {
        return R.layout.fragment_msg;
      }
      // Gives the id whose getDataBinder case builds ExperienceBinding.
      case "layout/item_experience_0": {
        return R.layout.item_experience;
      }
      // Gives the id that getDataBinder turns into FilterSortBinding.
      case "layout/activity_channel_brand_list_0": {
        return R.layout.activity_channel_brand_list;
      }
      // Gives the id whose getDataBinder case builds ArticleItemBinding.
      case "layout/home_item_news_video_0": {
        return R.layout.home_item_news_video;
      }
      // Gives the id that getDataBinder dispatches to ExhibitionFolderBinding.
      case "layout/activity_exhibition_folder_0": {
        return R.layout.activity_exhibition_folder;
      }
      // Gives the id whose getDataBinder case builds ContractNumBinding.
      case "layout/activity_contract_home_0": {
        return R.layout.activity_contract_home;
      }
      // Gives the id that getDataBinder turns into MapListBinding.
      case "layout/activity_map_location_0": {
        return R.layout.activity_map_location;
      }
      // Gives the id whose getDataBinder case builds ProtectCardItemBinding.
      case "layout/item_buy_protect_card_0": {
        return R.layout.item_buy_protect_card;
      }
      // Gives the id that getDataBinder dispatches to AddressBookBinding.
      case "layout/activity_contacts_0": {
        return R.layout.activity_contacts;
      }
      // Gives the id whose getDataBinder case builds AddBankCardBinding.
      case "layout/activity_add_bank_card_0": {
        return R.layout.activity_add_bank_card;
      }
      // Gives the id that getDataBinder turns into ItemCommitBrandBinding.
      case "layout/item_commit_log_0": {
        return R.layout.item_commit_log;
      }
      // Gives the id whose getDataBinder case builds ImageHeaderBinding.
      case "layout/activity_invite_0": {
        return R.layout.activity_invite;
      }
      // Gives the id that getDataBinder dispatches to ChangePasswordBinding.
      case "layout/activity_modify_pwd_0": {
        return R.layout.activity_modify_pwd;
      }
      // Gives the id whose getDataBinder case builds LoginBinding.
      case "layout/activity_password_login_0": {
        return R.layout.activity_password_login;
      }
      // Gives the id that getDataBinder turns into ContractOrderBinding.
      case "layout/item_contract_order_0": {
        return R.layout.item_contract_order;
      }
      // Gives the id whose getDataBinder case builds ToggleTabBinding.
      case "layout/activity_my_red_package_0": {
        return R.layout.activity_my_red_package;
      }
      // Gives the id that getDataBinder dispatches to SearchResultBinding.
      case "layout/activity_search_client_0": {
        return R.layout.activity_search_client;
      }
      // Gives the id whose getDataBinder case builds SearchKeywordBinding.
      case "layout/item_search_history_0": {
        return R.layout.item_search_history;
      }
      // Gives the id that getDataBinder turns into ProfileScoreBinding.
      case "layout/activity_my_score_0": {
        return R.layout.activity_my_score;
      }
      // Gives the id whose getDataBinder case builds VideoItemBinding.
      case "layout/item_video_list_0": {
        return R.layout.item_video_list;
      }
      // Gives the id that getDataBinder dispatches to SendActivityBinding.
      case "layout/activity_create_act_invitation_0": {
        return R.layout.activity_create_act_invitation;
      }
      // Gives the id whose getDataBinder case builds TurnOrderBinding.
      case "layout/activity_conversation_0": {
        return R.layout.activity_conversation;
      }
      // Gives the id that getDataBinder turns into KeywordSearchBinding.
      case "layout/activity_search_0": {
        return R.layout.activity_search;
      }
      // Gives the id whose getDataBinder case builds BrandSendBinding.
      case "layout/activity_create_inspect_invitation_0": {
        return R.layout.activity_create_inspect_invitation;
      }
      // Gives the id that getDataBinder dispatches to CategoryFilterBinding.
      case "layout/search_popupwindow_0": {
        return R.layout.search_popupwindow;
      }
      // Gives the id whose getDataBinder case builds TurnOrderItemBinding.
      case "layout/activity_accept_turn_order_0": {
        return R.layout.activity_accept_turn_order;
      }
      // Gives the id that getDataBinder turns into UnsentLuckyBagItemBinding.
      case "layout/item_unsent_lucky_bag_0": {
        return R.layout.item_unsent_lucky_bag;
      }
      // Gives the id whose getDataBinder case builds InvitationLetterBinding.
      case "layout/layout_contacts_header_0": {
        return R.layout.layout_contacts_header;
      }
      // Gives the id that getDataBinder dispatches to ImageThumbBinding.
      case "layout/item_poster_0": {
        return R.layout.item_poster;
      }
      // Gives the id whose getDataBinder case builds BrandBinding.
      case "layout/activity_quotation_scheme_0": {
        return R.layout.activity_quotation_scheme;
      }
      // Gives the id that getDataBinder turns into RemindItemBinding.
      case "layout/item_remind_client_0": {
        return R.layout.item_remind_client;
      }
      // Gives the id whose getDataBinder case builds CardListBinding.
      case "layout/fragment_client_protection_card_0": {
        return R.layout.fragment_client_protection_card;
      }
      // Gives the id that getDataBinder dispatches to CourseItemBinding.
      case "layout/item_agent_college_grid_0": {
        return R.layout.item_agent_college_grid;
      }
      // Gives the id whose getDataBinder case builds AgentBrandBinding.
      case "layout/activity_agent_brand_0": {
        return R.layout.activity_agent_brand;
      }
      // Gives the id that getDataBinder turns into IntentInvestorItemBinding.
      case "layout/item_intent_investor_0": {
        return R.layout.item_intent_investor;
      }
      // Gives the id whose getDataBinder case builds BrandSummaryBinding.
      case "layout/item_brand_0": {
        return R.layout.item_brand;
      }
      // Gives the id that getDataBinder dispatches to MenuFragmentBinding.
      case "layout/activity_main_0": {
        return R.layout.activity_main;
      }
      // Gives the id whose getDataBinder case builds NotPayContractOrderBinding.
      case "layout/item_not_pay_contract_order_0": {
        return R.layout.item_not_pay_contract_order;
      }
      // Gives the id that getDataBinder turns into ClientListItemBinding.
      case "layout/item_client_0": {
        return R.layout.item_client;
      }
      // Gives the id whose getDataBinder case builds AddContactBinding.
      case "layout/activity_import_address_book_0": {
        return R.layout.activity_import_address_book;
      }
      // Gives the id that getDataBinder dispatches to MainTabBinding.
      case "layout/menu_main_0": {
        return R.layout.menu_main;
      }
      // Gives the id whose getDataBinder case builds ClientLogBinding.
      case "layout/activity_marketing_feedback_0": {
        return R.layout.activity_marketing_feedback;
      }
      // Gives the id that getDataBinder turns into PhoneLoginBinding.
      case "layout/activity_find_password_0": {
        return R.layout.activity_find_password;
      }
      // Gives the id whose getDataBinder case builds TurnOrderInfoBinding.
      case "layout/activity_turn_order_0": {
        return R.layout.activity_turn_order;
      }
      // Gives the id that getDataBinder dispatches to SmsLoginBinding.
      case "layout/activity_sms_login_0": {
        return R.layout.activity_sms_login;
      }
      // Gives the id whose getDataBinder case builds BrandListBinding.
      case "layout/item_brand_with_log_0": {
        return R.layout.item_brand_with_log;
      }
      // Gives the id that getDataBinder turns into HomeBinding.
      case "layout/fragment_home_v2_0": {
        return R.layout.fragment_home_v2;
      }
      // Gives the id whose getDataBinder case builds TurnOrderThirdBinding.
      case "layout/activity_turn_order_third_0": {
        return R.layout.activity_turn_order_third;
      }
      // Gives the id that getDataBinder dispatches to LuckyBagBinding.
      case "layout/activity_lucky_bag_list_0": {
        return R.layout.activity_lucky_bag_list;
      }
      // Gives the id whose getDataBinder case builds VideoPlayerBinding.
      case "layout/activity_live_detail_0": {
        return R.layout.activity_live_detail;
      }
      // Gives the id that getDataBinder turns into ResponsibleBrandItemBinding.
      case "layout/item_responsible_brand_0": {
        return R.layout.item_responsible_brand;
      }
      // Gives the id whose getDataBinder case builds ItemNameDetailBinding.
      case "layout/item_conversation_location_map_list_0": {
        return R.layout.item_conversation_location_map_list;
      }
      // Gives the id that getDataBinder dispatches to AreaListBinding.
      case "layout/activity_select_area_0": {
        return R.layout.activity_select_area;
      }
      // Gives the id whose getDataBinder case builds PhoneInputBinding.
      case "layout/activity_invite_manually_0": {
        return R.layout.activity_invite_manually;
      }
      // Gives the id that getDataBinder turns into AboutBinding.
      case "layout/activity_about_us_0": {
        return R.layout.activity_about_us;
      }
      // Gives the id whose getDataBinder case builds TabPagerBinding.
      case "layout/activity_act_live_0": {
        return R.layout.activity_act_live;
      }
      // Gives the id that getDataBinder dispatches to LiveItemBinding.
      case "layout/item_live_hall_future_0": {
        return R.layout.item_live_hall_future;
      }
      // Gives the id whose getDataBinder case builds TabSwitchBinding.
      case "layout/activity_contract_order_0": {
        return R.layout.activity_contract_order;
      }
      // Gives the id that getDataBinder turns into ClientSwipeItemBinding.
      case "layout/item_client_v2_0": {
        return R.layout.item_client_v2;
      }
      // Gives the id whose getDataBinder case builds LuckyBagListFragmentBinding.
      case "layout/fragment_lucky_bag_list_0": {
        return R.layout.fragment_lucky_bag_list;
      }
      // Gives the id that getDataBinder dispatches to ColorTabBinding.
      case "layout/layout_turn_order_step_0": {
        return R.layout.layout_turn_order_step;
      }
      // Gives the id whose getDataBinder case builds ToolBarViewPagerBinding.
      case "layout/activity_preview_pictures_0": {
        return R.layout.activity_preview_pictures;
      }
      // Gives the id that getDataBinder turns into ClientDetailBinding.
      case "layout/activity_accept_order_0": {
        return R.layout.activity_accept_order;
      }
      // Gives the id whose getDataBinder case builds CollegeRecommendItemBinding.
      case "layout/item_college_recommend_0": {
        return R.layout.item_college_recommend;
      }
      // Gives the id that getDataBinder dispatches to ProtectUserBinding.
      case "layout/item_my_protect_card_user_0": {
        return R.layout.item_my_protect_card_user;
      }
      // Gives the id whose getDataBinder case builds BazaarBrandItemBinding.
      case "layout/item_channel_brand_0": {
        return R.layout.item_channel_brand;
      }
      // Gives the id that getDataBinder turns into BankCardItemBinding.
      case "layout/item_bank_card_0": {
        return R.layout.item_bank_card;
      }
      // Gives the id whose getDataBinder case builds BrandSelectItemBinding.
      case "layout/item_select_brand_0": {
        return R.layout.item_select_brand;
      }
      // Gives the id that getDataBinder dispatches to PersonalInfoBinding.
      case "layout/activity_complete_basic_info_0": {
        return R.layout.activity_complete_basic_info;
      }
      // Gives the id whose getDataBinder case builds ExpLogBinding.
      case "layout/activity_experience_detail_0": {
        return R.layout.activity_experience_detail;
      }
      // Gives the id that getDataBinder turns into FilterBrandBinding.
      case "layout/activity_brand_list_0": {
        return R.layout.activity_brand_list;
      }
      // Gives the id whose getDataBinder case builds BrandItemBinding.
      case "layout/item_agent_brand_0": {
        return R.layout.item_agent_brand;
      }
      // Gives the id that getDataBinder dispatches to PosterBinding.
      case "layout/activity_poster_detail_0": {
        return R.layout.activity_poster_detail;
      }
      // Gives the id whose getDataBinder case builds BuyRedPackageItemBinding.
      case "layout/item_buy_red_package_0": {
        return R.layout.item_buy_red_package;
      }
      // Gives the id that getDataBinder turns into ProtectTotalBinding.
      case "layout/item_my_protect_card_total_0": {
        return R.layout.item_my_protect_card_total;
      }
      // Gives the id whose getDataBinder case builds TurnOrderListItemBinding.
      case "layout/item_turn_order_0": {
        return R.layout.item_turn_order;
      }
      // Gives the id that getDataBinder dispatches to TicketItemBinding.
      case "layout/item_ticket_0": {
        return R.layout.item_ticket;
      }
      // Gives the id whose getDataBinder case builds ContactListBinding.
      case "layout/activity_investor_0": {
        return R.layout.activity_investor;
      }
      // Gives the id that getDataBinder turns into TicketListBinding.
      case "layout/activity_my_ticket_0": {
        return R.layout.activity_my_ticket;
      }
      // Gives the id whose getDataBinder case builds MessageItemBinding.
      case "layout/dialog_invite_0": {
        return R.layout.dialog_invite;
      }
      // Gives the id that getDataBinder dispatches to PassAdsBinding.
      case "layout/activity_splash_0": {
        return R.layout.activity_splash;
      }
      // Gives the id whose getDataBinder case builds ClientItemBinding.
      case "layout/item_choose_client_0": {
        return R.layout.item_choose_client;
      }
      // Gives the id that getDataBinder turns into ClickableVisibilityBinding.
      case "layout/layout_add_bank_card_0": {
        return R.layout.layout_add_bank_card;
      }
      // Gives the id whose getDataBinder case builds LessonItemBinding.
      case "layout/item_lesson_0": {
        return R.layout.item_lesson;
      }
      // Gives the id that getDataBinder dispatches to BrandDetailBinding.
      case "layout/activity_score_detail_0": {
        return R.layout.activity_score_detail;
      }
      // Gives the id whose getDataBinder case builds OvoListBinding.
      case "layout/activity_select_ovo_0": {
        return R.layout.activity_select_ovo;
      }
      // Gives the id that getDataBinder turns into CustomRecyclerToolbarBinding.
      case "layout/activity_choose_client_0": {
        return R.layout.activity_choose_client;
      }
      // Gives the id whose getDataBinder case builds ClientManageBinding.
      case "layout/activity_manage_client_0": {
        return R.layout.activity_manage_client;
      }
      // Gives the id that getDataBinder dispatches to RecordListBinding.
      case "layout/activity_send_lucky_bag_record_0": {
        return R.layout.activity_send_lucky_bag_record;
      }
      // Gives the id whose getDataBinder case builds ContactsCountBinding.
      case "layout/layout_contacts_footer_0": {
        return R.layout.layout_contacts_footer;
      }
      // Gives the id that getDataBinder turns into BankManageBinding.
      case "layout/activity_change_bank_card_0": {
        return R.layout.activity_change_bank_card;
      }
      // Gives the id whose getDataBinder case builds ItemContainerBinding.
      case "layout/item_default_brand_home_0": {
        return R.layout.item_default_brand_home;
      }
      // Gives the id that getDataBinder dispatches to NotPayListBinding.
      case "layout/activity_write_off_0": {
        return R.layout.activity_write_off;
      }
      // Gives the id whose getDataBinder case builds WebViewFrameBinding.
      case "layout/activity_web_with_image_title_0": {
        return R.layout.activity_web_with_image_title;
      }
      // Gives the id that getDataBinder turns into ExpertBinding.
      case "layout/item_expert_0": {
        return R.layout.item_expert;
      }
      // Gives the id whose getDataBinder case builds ContactTabBinding.
      case "layout/activity_inspection_order_0": {
        return R.layout.activity_inspection_order;
      }
      // Gives the id that getDataBinder dispatches to PastActivityBinding.
      case "layout/item_ovo_investment_past_0": {
        return R.layout.item_ovo_investment_past;
      }
      // Gives the id whose getDataBinder case builds IdCardAuthBinding.
      case "layout/activity_authentication_0": {
        return R.layout.activity_authentication;
      }
      // Gives the id that getDataBinder turns into ItemMessageBinding.
      case "layout/item_conversationlist_0": {
        return R.layout.item_conversationlist;
      }
      // Gives the id whose getDataBinder case builds ClientCardBinding.
      case "layout/dialog_invite_red_package_detail_0": {
        return R.layout.dialog_invite_red_package_detail;
      }
      // Gives the id that getDataBinder dispatches to ScoreDetailItemBinding.
      case "layout/item_score_detail_0": {
        return R.layout.item_score_detail;
      }
      // Gives the id whose getDataBinder case builds BrandShareBinding.
      case "layout/item_brand_home_0": {
        return R.layout.item_brand_home;
      }
      // Gives the id that getDataBinder turns into CollegeBinding.
      case "layout/item_agent_college_0": {
        return R.layout.item_agent_college;
      }
      // Gives the id whose getDataBinder case builds HomePageBinding.
      case "layout/all_search_result_0": {
        return R.layout.all_search_result;
      }
      // Gives the id that getDataBinder dispatches to ContractDetailBinding.
      case "layout/activity_add_contract_0": {
        return R.layout.activity_add_contract;
      }
      // Gives the id whose getDataBinder case builds DataFeedbackBinding.
      case "layout/activity_client_analysis_0": {
        return R.layout.activity_client_analysis;
      }
      // Gives the id that getDataBinder turns into AgentProtocolBinding.
      case "layout/activity_hot_news_0": {
        return R.layout.activity_hot_news;
      }
      // Gives the id whose getDataBinder case builds ClientBinding.
      case "layout/activity_receive_client_0": {
        return R.layout.activity_receive_client;
      }
      // Gives the id that getDataBinder dispatches to HomeFragmentBinding.
      case "layout/fragment_home_0": {
        return R.layout.fragment_home;
      }
      // Gives the id whose getDataBinder case builds RecommendVideoBinding.
      case "layout/layout_home_header_0": {
        return R.layout.layout_home_header;
      }
    }
    // 0 is the "no match" result for an unknown tag, the same as for null, so callers must test
    // for 0 before using the result as a layout id.
    return 0;
  }

  /**
   * The app has no BR class: no binding names its variables through BR ids, so none resolves.
   */
  String convertBrIdToString(int id) {
    // The argument is never read, so every id, listed or not, yields null, and callers must treat
    // null as "no name available".
    return null;
  }
}
