/*
 * Chooses the data-binding class for each of this module's nine layouts. A layout resource id is
 * first mapped to a small local constant, then the root view's tag is checked against the expected
 * "layout/<name>_0" string, and only a match builds the binding. getLayoutId runs the other way,
 * from tag string to resource id, through a separate map that is built on first use.
 * convertBrIdToString names the two binding variable ids. collectDependencies lists three more
 * mappers for the binding framework to consult; this class never calls them itself.
 */
package com.beldetia.pack;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beldetia.pack.databinding.ActivityDrawingBoardBindingImpl;
import com.beldetia.pack.databinding.ActivityGifNewAddBindingImpl;
import com.beldetia.pack.databinding.ActivityIconSeBindingImpl;
import com.beldetia.pack.databinding.ActivityLauncherBindingImpl;
import com.beldetia.pack.databinding.ActivityMainBindingImpl;
import com.beldetia.pack.databinding.ActivityMyBindingImpl;
import com.beldetia.pack.databinding.ActivityMyGifAllBindingImpl;
import com.beldetia.pack.databinding.FraMainOneBindingImpl;
import com.beldetia.pack.databinding.FraMainTwoBindingImpl;
import com.migua.tiegylgj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. Both
   * getDataBinder methods treat 0 as "not one of these layouts", so none of these constants may
   * ever be 0, and each must be distinct.
   */
  private static final int LAYOUT_ACTIVITYDRAWINGBOARD = 1;

  private static final int LAYOUT_ACTIVITYGIFNEWADD = 2;

  private static final int LAYOUT_ACTIVITYICONSE = 3;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMY = 6;

  private static final int LAYOUT_ACTIVITYMYGIFALL = 7;

  private static final int LAYOUT_FRAMAINONE = 8;

  private static final int LAYOUT_FRAMAINTWO = 9;

  /**
   * Maps R.layout ids to the local constants above. The initial capacity of 9 matches the nine
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawing_board, LAYOUT_ACTIVITYDRAWINGBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gif_new_add, LAYOUT_ACTIVITYGIFNEWADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_icon_se, LAYOUT_ACTIVITYICONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my, LAYOUT_ACTIVITYMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_gif_all, LAYOUT_ACTIVITYMYGIFALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below, and every call builds a new list of new
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.middle.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips the whole block and reaches the null return
    // at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose view has no tag is a hard error that throws, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDRAWINGBOARD: {
          // Only the exact _0 tag is accepted, so activity_main must be tagged
          // "layout/activity_main_0". Any other tag, including another layout's tag on this view,
          // throws instead of building a binding over the wrong views.
          if ("layout/activity_drawing_board_0".equals(tag)) {
            return new ActivityDrawingBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drawing_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFNEWADD: {
          if ("layout/activity_gif_new_add_0".equals(tag)) {
            return new ActivityGifNewAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gif_new_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYICONSE: {
          if ("layout/activity_icon_se_0".equals(tag)) {
            return new ActivityIconSeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_icon_se is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMY: {
          if ("layout/activity_my_0".equals(tag)) {
            return new ActivityMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGIFALL: {
          if ("layout/activity_my_gif_all_0".equals(tag)) {
            return new ActivityMyGifAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_gif_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup. HashMap would accept null as a key, but no null key
    // is ever stored.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer, which must not be unboxed, so it is reported as 0, the
    // same value used for "no layout".
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag still throws for a known layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For every known layout with a tagged first view, this overload
      // therefore returns null: none of the nine layouts is built from an array of views.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * As a nested static holder, this map is filled only on first access, which is the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
    }
  }

  /**
   * This map is the inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Its keys must stay
   * identical to the tag literals in getDataBinder, or getLayoutId and getDataBinder would
   * disagree about which tags are valid.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_drawing_board_0", R.layout.activity_drawing_board);
      sKeys.put("layout/activity_gif_new_add_0", R.layout.activity_gif_new_add);
      sKeys.put("layout/activity_icon_se_0", R.layout.activity_icon_se);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_0", R.layout.activity_my);
      sKeys.put("layout/activity_my_gif_all_0", R.layout.activity_my_gif_all);
      sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
      sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
    }
  }
}
