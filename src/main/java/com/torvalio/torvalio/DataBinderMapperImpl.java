/*
 * Turns an inflated layout's root view into its generated binding object, and answers the reverse
 * lookups the data-binding runtime asks for. A layout resource id is first narrowed to a local
 * number from 1 to 24 through INTERNAL_LAYOUT_ID_LOOKUP. The switch then checks the root view's
 * tag against that layout's expected tag before it builds the binding. getLayoutId goes the other
 * way, from tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a BR id
 * into a name through InnerBrLookup. The three tables are filled in static initializers and only
 * read afterwards, so adding a layout means adding matching entries to the constants, to both
 * layout tables and to the switch.
 */
package com.torvalio.torvalio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import com.torvalio.torvalio.databinding.*;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout to its binding. A layout's root view carries the tag
 * "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * to mean an unknown layout. The values only need to be distinct and to match the case labels in
   * getDataBinder.
   */
  private static final int LAYOUT_FOOTERSAVEDCLASS = 1;

  private static final int LAYOUT_FRAGMENTADDORRENAMESCHEDULE = 2;

  private static final int LAYOUT_FRAGMENTCHOOSECLASS = 3;

  private static final int LAYOUT_FRAGMENTCHOOSEMAJOR = 4;

  private static final int LAYOUT_FRAGMENTCHOOSESCHOOL = 5;

  private static final int LAYOUT_FRAGMENTCHOOSEYEAR = 6;

  private static final int LAYOUT_FRAGMENTCLASSDETAIL = 7;

  private static final int LAYOUT_FRAGMENTCLASSFILTER = 8;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 9;

  private static final int LAYOUT_FRAGMENTMULTIPLESCHEDULES = 10;

  private static final int LAYOUT_FRAGMENTPURCHASEPREMIUM = 11;

  private static final int LAYOUT_FRAGMENTREFERRAL = 12;

  private static final int LAYOUT_FRAGMENTREQUESTSCHOOL = 13;

  private static final int LAYOUT_FRAGMENTSAVEDCLASS = 14;

  private static final int LAYOUT_FRAGMENTSYNC = 15;

  private static final int LAYOUT_FRAGMENTSYNCADDITIONALSUPPORT = 16;

  private static final int LAYOUT_LISTITEMCLASSSECTION = 17;

  private static final int LAYOUT_LISTITEMCLASSVIEWOPTION = 18;

  private static final int LAYOUT_LISTITEMMAJOR = 19;

  private static final int LAYOUT_LISTITEMRECENTSEARCH = 20;

  private static final int LAYOUT_LISTITEMSAVEDCLASS = 21;

  private static final int LAYOUT_LISTITEMSCHEDULE = 22;

  private static final int LAYOUT_LISTITEMSCHOOL = 23;

  private static final int LAYOUT_LISTITEMYEAR = 24;

  /**
   * Keyed by R.layout resource id and holding the LAYOUT_ constants, sized for the 24 entries put
   * below so it need not grow while the class initializes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Filled once when the class is initialized. A layout left out here is treated as unknown by
    // both getDataBinder overloads, which then return null without looking at the view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.footer_saved_class, LAYOUT_FOOTERSAVEDCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.fragment_add_or_rename_schedule, LAYOUT_FRAGMENTADDORRENAMESCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.fragment_choose_class, LAYOUT_FRAGMENTCHOOSECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.fragment_choose_major, LAYOUT_FRAGMENTCHOOSEMAJOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.fragment_choose_school, LAYOUT_FRAGMENTCHOOSESCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.fragment_choose_year, LAYOUT_FRAGMENTCHOOSEYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.fragment_class_detail, LAYOUT_FRAGMENTCLASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.fragment_class_filter, LAYOUT_FRAGMENTCLASSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.fragment_multiple_schedules, LAYOUT_FRAGMENTMULTIPLESCHEDULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.fragment_purchase_premium, LAYOUT_FRAGMENTPURCHASEPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.fragment_referral, LAYOUT_FRAGMENTREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.fragment_request_school, LAYOUT_FRAGMENTREQUESTSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.fragment_saved_class, LAYOUT_FRAGMENTSAVEDCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.fragment_sync, LAYOUT_FRAGMENTSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.fragment_sync_additional_support, LAYOUT_FRAGMENTSYNCADDITIONALSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.list_item_class_section, LAYOUT_LISTITEMCLASSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.list_item_class_view_option, LAYOUT_LISTITEMCLASSVIEWOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.list_item_major, LAYOUT_LISTITEMMAJOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.list_item_recent_search, LAYOUT_LISTITEMRECENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.list_item_saved_class, LAYOUT_LISTITEMSAVEDCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.list_item_schedule, LAYOUT_LISTITEMSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.list_item_school, LAYOUT_LISTITEMSCHOOL);
    // The last entry, list_item_year, maps to 24, the highest local number. A new layout would
    // take 25 and need its own case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalio.torvalio.R.layout.list_item_year, LAYOUT_LISTITEMYEAR);
  }

  /**
   * Builds the binding for a single root view. The resource id is first turned into a local
   * number. For a known layout, the view's tag must equal that layout's expected tag string or an
   * exception is thrown, and a match constructs the generated BindingImpl with the given component
   * and view. Example: R.layout.list_item_year gives 24, and a root tagged
   * "layout/list_item_year_0" yields a ListItemYearBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id is not among this app's data-binding layouts, and control skips to the
    // final null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so this fails with a
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 24 that the lookup can produce has a case, and each case either
      // returns or throws, so the switch is never left normally.
      switch(localizedLayoutId) {
        case  LAYOUT_FOOTERSAVEDCLASS: {
          if ("layout/footer_saved_class_0".equals(tag)) {
            return new FooterSavedClassBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag belongs to another layout or has
          // another form; the received tag goes into the message. For example, a view tagged
          // "layout/fragment_sync_0" passed with footer_saved_class's id fails here.
          throw new IllegalArgumentException("The tag for footer_saved_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDORRENAMESCHEDULE: {
          if ("layout/fragment_add_or_rename_schedule_0".equals(tag)) {
            return new FragmentAddOrRenameScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_or_rename_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSECLASS: {
          if ("layout/fragment_choose_class_0".equals(tag)) {
            return new FragmentChooseClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEMAJOR: {
          if ("layout/fragment_choose_major_0".equals(tag)) {
            return new FragmentChooseMajorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_major is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSESCHOOL: {
          if ("layout/fragment_choose_school_0".equals(tag)) {
            return new FragmentChooseSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_school is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEYEAR: {
          if ("layout/fragment_choose_year_0".equals(tag)) {
            return new FragmentChooseYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_year is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSDETAIL: {
          if ("layout/fragment_class_detail_0".equals(tag)) {
            return new FragmentClassDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSFILTER: {
          if ("layout/fragment_class_filter_0".equals(tag)) {
            return new FragmentClassFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new FragmentContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTIPLESCHEDULES: {
          if ("layout/fragment_multiple_schedules_0".equals(tag)) {
            return new FragmentMultipleSchedulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multiple_schedules is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEPREMIUM: {
          if ("layout/fragment_purchase_premium_0".equals(tag)) {
            return new FragmentPurchasePremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERRAL: {
          if ("layout/fragment_referral_0".equals(tag)) {
            return new FragmentReferralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTSCHOOL: {
          if ("layout/fragment_request_school_0".equals(tag)) {
            return new FragmentRequestSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_school is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDCLASS: {
          if ("layout/fragment_saved_class_0".equals(tag)) {
            return new FragmentSavedClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_class is invalid. Received: " + tag);
        }
        // fragment_sync and fragment_sync_additional_support have separate tags, and equals
        // compares whole strings, so one layout's tag never matches the other's case even though
        // one name starts with the other.
        case  LAYOUT_FRAGMENTSYNC: {
          if ("layout/fragment_sync_0".equals(tag)) {
            return new FragmentSyncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sync is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYNCADDITIONALSUPPORT: {
          if ("layout/fragment_sync_additional_support_0".equals(tag)) {
            return new FragmentSyncAdditionalSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sync_additional_support is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCLASSSECTION: {
          if ("layout/list_item_class_section_0".equals(tag)) {
            return new ListItemClassSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_class_section is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCLASSVIEWOPTION: {
          if ("layout/list_item_class_view_option_0".equals(tag)) {
            return new ListItemClassViewOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_class_view_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMAJOR: {
          if ("layout/list_item_major_0".equals(tag)) {
            return new ListItemMajorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_major is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRECENTSEARCH: {
          if ("layout/list_item_recent_search_0".equals(tag)) {
            return new ListItemRecentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_recent_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSAVEDCLASS: {
          if ("layout/list_item_saved_class_0".equals(tag)) {
            return new ListItemSavedClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_saved_class is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSCHEDULE: {
          if ("layout/list_item_schedule_0".equals(tag)) {
            return new ListItemScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSCHOOL: {
          if ("layout/list_item_school_0".equals(tag)) {
            return new ListItemSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_school is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMYEAR: {
          if ("layout/list_item_year_0".equals(tag)) {
            return new ListItemYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_year is invalid. Received: " + tag);
        }
      }
    }
    // Only reached for layout ids this mapper does not know.
    return null;
  }

  /**
   * The overload for a layout whose inflated root is several views. It returns null for a null or
   * empty array before any lookup and reads the tag only from the first view. Because the switch
   * has no cases, a known layout whose first view is tagged still ends at the null return; only a
   * missing tag on that view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null first element throws NullPointerException on getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. Null tags and tags not in the
   * table both give 0; for example, "layout/list_item_year_1" returns 0 because only the _0 forms
   * are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here first initializes that nested class, so its map is built on
    // the first call rather than when the mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a BR id, or null when the id has no entry, because SparseArray.get
   * yields null for a missing key such as 5 or 21 here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the mapper of the data-binding base adapters library as a dependency, in a list sized
   * for that single entry. A new list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the BR-id-to-name table. As a static nested class, it is initialized only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(71);

    static {
      // Id 0 maps to "_all". The ids after it are not contiguous, and each gap, such as 5, 21 and
      // 34, returns null from convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(1, "showClassStatusCircle");
      sKeys.put(2, "viewClassDetail");
      sKeys.put(3, "semesterSupported");
      sKeys.put(4, "hideLoadingBar");
      sKeys.put(6, "numClasses");
      sKeys.put(7, "showTrackingRow");
      sKeys.put(8, "viewOptionStatus");
      sKeys.put(9, "startTrackingClass");
      sKeys.put(10, "descriptionIsSmall");
      sKeys.put(11, "school");
      sKeys.put(12, "onContactUs");
      sKeys.put(13, "viewOptionNameForBinding");
      sKeys.put(14, "referralsAllowed");
      sKeys.put(15, "showScheduleOptions");
      sKeys.put(16, "buyPremiumButtonText");
      sKeys.put(17, "numSchools");
      sKeys.put(18, "reenterSyncCode");
      sKeys.put(19, "buttonText");
      sKeys.put(20, "savedClass");
      sKeys.put(22, "initialLoadCompleted");
      sKeys.put(23, "colorForText");
      sKeys.put(24, "showSchoolNotSupportedNote");
      sKeys.put(25, "numReferredString");
      sKeys.put(26, "hasClasses");
      sKeys.put(27, "loading");
      sKeys.put(28, "onCopyClick");
      sKeys.put(29, "deleteCurrentFilter");
      sKeys.put(30, "openSchedule");
      sKeys.put(31, "showFloatingNote");
      sKeys.put(32, "majorSubject");
      sKeys.put(33, "recentSearchesVisible");
      sKeys.put(35, "showCalendarUI");
      sKeys.put(36, "stillLoading");
      sKeys.put(37, "classSection");
      sKeys.put(38, "semesterSupportedAction");
      sKeys.put(39, "showNoClassesFound");
      sKeys.put(40, "numMajors");
      sKeys.put(41, "onRedeemClick");
      sKeys.put(42, "clickListenerForSavingClass");
      sKeys.put(43, "clickListenerForInfoIcon");
      sKeys.put(44, "link");
      sKeys.put(45, "currentTimeFilterVisible");
      sKeys.put(46, "deleteSavedClass");
      sKeys.put(47, "createSchedule");
      sKeys.put(48, "search");
      sKeys.put(49, "onShareClick");
      sKeys.put(50, "classDetailTrackClassSwitch");
      sKeys.put(51, "scheduleStatus");
      sKeys.put(52, "contactUsListener");
      sKeys.put(54, "schoolName");
      sKeys.put(55, "infoClickListener");
      sKeys.put(56, "clickListener");
      sKeys.put(57, "yearToDisplay");
      sKeys.put(58, "noSyncCode");
      sKeys.put(59, "selectViewOption");
      sKeys.put(60, "linkToDisplay");
      sKeys.put(61, "onDisabledRedeemClick");
      sKeys.put(62, "currentDayFilterVisible");
      sKeys.put(64, "showBell");
      sKeys.put(65, "referralClickListener");
      sKeys.put(66, "schedule");
      sKeys.put(67, "onlyShowTrackedClasses");
      sKeys.put(68, "numReferred");
      sKeys.put(69, "emptyClassesHeader");
      sKeys.put(70, "defaultScheduleName");
      sKeys.put(71, "searchSuggestionString");
      sKeys.put(73, "showStatusConstraintLayout");
      sKeys.put(75, "semester");
      sKeys.put(76, "searchBarHint");
      sKeys.put(77, "descriptionHidden");
      // 79 is the highest id stored, so any larger id, or a negative one, has no entry.
      sKeys.put(79, "premiumClickListener");
    }
  }

  /**
   * Holder for the tag-to-layout-id map used by getLayoutId. Its keys are exactly the tag strings
   * the single-view getDataBinder compares against, so the two must change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 24 up to a table of 32, whose 0.75 load threshold is 24, so the
     * 24 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Values are the same R.layout ids used as keys of INTERNAL_LAYOUT_ID_LOOKUP. Tag to id here
      // and id to local number there lead back to the case that builds the binding for that tag.
      sKeys.put("layout/footer_saved_class_0", com.torvalio.torvalio.R.layout.footer_saved_class);
      sKeys.put("layout/fragment_add_or_rename_schedule_0", com.torvalio.torvalio.R.layout.fragment_add_or_rename_schedule);
      sKeys.put("layout/fragment_choose_class_0", com.torvalio.torvalio.R.layout.fragment_choose_class);
      sKeys.put("layout/fragment_choose_major_0", com.torvalio.torvalio.R.layout.fragment_choose_major);
      sKeys.put("layout/fragment_choose_school_0", com.torvalio.torvalio.R.layout.fragment_choose_school);
      sKeys.put("layout/fragment_choose_year_0", com.torvalio.torvalio.R.layout.fragment_choose_year);
      sKeys.put("layout/fragment_class_detail_0", com.torvalio.torvalio.R.layout.fragment_class_detail);
      sKeys.put("layout/fragment_class_filter_0", com.torvalio.torvalio.R.layout.fragment_class_filter);
      sKeys.put("layout/fragment_contact_us_0", com.torvalio.torvalio.R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_multiple_schedules_0", com.torvalio.torvalio.R.layout.fragment_multiple_schedules);
      sKeys.put("layout/fragment_purchase_premium_0", com.torvalio.torvalio.R.layout.fragment_purchase_premium);
      sKeys.put("layout/fragment_referral_0", com.torvalio.torvalio.R.layout.fragment_referral);
      sKeys.put("layout/fragment_request_school_0", com.torvalio.torvalio.R.layout.fragment_request_school);
      sKeys.put("layout/fragment_saved_class_0", com.torvalio.torvalio.R.layout.fragment_saved_class);
      sKeys.put("layout/fragment_sync_0", com.torvalio.torvalio.R.layout.fragment_sync);
      sKeys.put("layout/fragment_sync_additional_support_0", com.torvalio.torvalio.R.layout.fragment_sync_additional_support);
      sKeys.put("layout/list_item_class_section_0", com.torvalio.torvalio.R.layout.list_item_class_section);
      sKeys.put("layout/list_item_class_view_option_0", com.torvalio.torvalio.R.layout.list_item_class_view_option);
      sKeys.put("layout/list_item_major_0", com.torvalio.torvalio.R.layout.list_item_major);
      sKeys.put("layout/list_item_recent_search_0", com.torvalio.torvalio.R.layout.list_item_recent_search);
      sKeys.put("layout/list_item_saved_class_0", com.torvalio.torvalio.R.layout.list_item_saved_class);
      sKeys.put("layout/list_item_schedule_0", com.torvalio.torvalio.R.layout.list_item_schedule);
      sKeys.put("layout/list_item_school_0", com.torvalio.torvalio.R.layout.list_item_school);
      sKeys.put("layout/list_item_year_0", com.torvalio.torvalio.R.layout.list_item_year);
    }
  }
}
