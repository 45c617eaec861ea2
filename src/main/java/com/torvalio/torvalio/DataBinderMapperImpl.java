package com.torvalio.torvalio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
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
 * "layout/<name>_0"; a binding class joins the build together with its entries here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(71);

    static {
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
      sKeys.put(79, "premiumClickListener");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
