/*
 * Turns Android layout resource ids into the matching data-binding objects for this package's
 * layouts, and turns layout tag strings back into resource ids. A layout id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 28. getDataBinder then checks that the root
 * view's tag equals the expected "layout/<name>_0" string before it builds that layout's binding.
 * getLayoutId runs the reverse way, from tag string to resource id, through InnerLayoutIdLookup.
 * All tables are static, filled once in static initializers and only read afterwards, so every
 * instance shares them.
 */
package com.sylelio.doukou;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelio.doukou.databinding.ActivityBaseBindingImpl;
import com.sylelio.doukou.databinding.ActivityCollectBindingImpl;
import com.sylelio.doukou.databinding.ActivityGoodsDetailBindingImpl;
import com.sylelio.doukou.databinding.ActivityGoodsListBindingImpl;
import com.sylelio.doukou.databinding.ActivityHistoryBindingImpl;
import com.sylelio.doukou.databinding.ActivityLoginBindingImpl;
import com.sylelio.doukou.databinding.ActivityOrderGoodsDetailBindingImpl;
import com.sylelio.doukou.databinding.ActivitySearchBindingImpl;
import com.sylelio.doukou.databinding.ActivityShoppingCartBindingImpl;
import com.sylelio.doukou.databinding.FragmentBaseBindingImpl;
import com.sylelio.doukou.databinding.FragmentCollectBindingImpl;
import com.sylelio.doukou.databinding.FragmentCouponBindingImpl;
import com.sylelio.doukou.databinding.FragmentCourseListBindingImpl;
import com.sylelio.doukou.databinding.FragmentGoodsListBindingImpl;
import com.sylelio.doukou.databinding.FragmentMainBindingImpl;
import com.sylelio.doukou.databinding.FragmentMallBindingImpl;
import com.sylelio.doukou.databinding.FragmentMessageBindingImpl;
import com.sylelio.doukou.databinding.FragmentMineBindingImpl;
import com.sylelio.doukou.databinding.FragmentMybuyBindingImpl;
import com.sylelio.doukou.databinding.FragmentRecommendBindingImpl;
import com.sylelio.doukou.databinding.FragmentRecommendMallBindingImpl;
import com.sylelio.doukou.databinding.FragmentSearchResultBindingImpl;
import com.sylelio.doukou.databinding.IncludeEmptyViewBindingImpl;
import com.sylelio.doukou.databinding.IncludeNoDataViewBindingImpl;
import com.sylelio.doukou.databinding.IncludeNoSearchDataViewBindingImpl;
import com.sylelio.doukou.databinding.IncludeTitleBindingImpl;
import com.sylelio.doukou.databinding.ItemEvaluateBindingImpl;
import com.sylelio.doukou.databinding.LayoutTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks. That
   * keeps 0 free to mean "not one of these layouts". Each constant must stay unique and must have
   * exactly one matching case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYCOLLECT = 2;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 3;

  private static final int LAYOUT_ACTIVITYGOODSLIST = 4;

  private static final int LAYOUT_ACTIVITYHISTORY = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYORDERGOODSDETAIL = 7;

  private static final int LAYOUT_ACTIVITYSEARCH = 8;

  private static final int LAYOUT_ACTIVITYSHOPPINGCART = 9;

  private static final int LAYOUT_FRAGMENTBASE = 10;

  private static final int LAYOUT_FRAGMENTCOLLECT = 11;

  private static final int LAYOUT_FRAGMENTCOUPON = 12;

  private static final int LAYOUT_FRAGMENTCOURSELIST = 13;

  private static final int LAYOUT_FRAGMENTGOODSLIST = 14;

  private static final int LAYOUT_FRAGMENTMAIN = 15;

  private static final int LAYOUT_FRAGMENTMALL = 16;

  private static final int LAYOUT_FRAGMENTMESSAGE = 17;

  private static final int LAYOUT_FRAGMENTMINE = 18;

  private static final int LAYOUT_FRAGMENTMYBUY = 19;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 20;

  private static final int LAYOUT_FRAGMENTRECOMMENDMALL = 21;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 22;

  private static final int LAYOUT_INCLUDEEMPTYVIEW = 23;

  private static final int LAYOUT_INCLUDENODATAVIEW = 24;

  private static final int LAYOUT_INCLUDENOSEARCHDATAVIEW = 25;

  private static final int LAYOUT_INCLUDETITLE = 26;

  private static final int LAYOUT_ITEMEVALUATE = 27;

  private static final int LAYOUT_LAYOUTTITLE = 28;

  /**
   * Keyed by R.layout resource id and valued by the local index above. The capacity of 28 equals
   * the number of put calls below, so filling it never has to grow the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each R.layout id gets one local index. Adding a layout needs four things: an entry here, a
    // constant, a case in getDataBinder and a tag entry in InnerLayoutIdLookup. If one is missing,
    // lookups for that layout return null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_list, LAYOUT_ACTIVITYGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_goods_detail, LAYOUT_ACTIVITYORDERGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_cart, LAYOUT_ACTIVITYSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect, LAYOUT_FRAGMENTCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_list, LAYOUT_FRAGMENTCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_list, LAYOUT_FRAGMENTGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall, LAYOUT_FRAGMENTMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mybuy, LAYOUT_FRAGMENTMYBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_mall, LAYOUT_FRAGMENTRECOMMENDMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_empty_view, LAYOUT_INCLUDEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_no_data_view, LAYOUT_INCLUDENODATAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_no_search_data_view, LAYOUT_INCLUDENOSEARCHDATAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title, LAYOUT_INCLUDETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_evaluate, LAYOUT_ITEMEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
  }

  /**
   * Builds the binding for a layout with a single root view. Example: R.layout.fragment_mall maps
   * to 16, the view's tag must equal "layout/fragment_mall_0", and a FragmentMallBindingImpl
   * wrapping the view and component is returned. An id not in the lookup returns null instead of
   * throwing. For a known layout, a root view with no tag throws RuntimeException, and a different
   * tag throws IllegalArgumentException that names the layout and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids skip the tag check entirely and fall through to the null return, so their views
    // are never inspected here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The id was recognized, so a missing tag is treated as an error and throws, rather than
      // returning null as it would for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every index placed in the lookup has a case, so each known id
      // either returns a binding or throws inside its case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          // This exact string must also be the key that InnerLayoutIdLookup maps to
          // R.layout.activity_base; otherwise getLayoutId and this check disagree about the
          // layout.
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSLIST: {
          if ("layout/activity_goods_list_0".equals(tag)) {
            return new ActivityGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERGOODSDETAIL: {
          if ("layout/activity_order_goods_detail_0".equals(tag)) {
            return new ActivityOrderGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGCART: {
          if ("layout/activity_shopping_cart_0".equals(tag)) {
            return new ActivityShoppingCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASE: {
          if ("layout/fragment_base_0".equals(tag)) {
            return new FragmentBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECT: {
          if ("layout/fragment_collect_0".equals(tag)) {
            return new FragmentCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPON: {
          if ("layout/fragment_coupon_0".equals(tag)) {
            return new FragmentCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSELIST: {
          if ("layout/fragment_course_list_0".equals(tag)) {
            return new FragmentCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODSLIST: {
          if ("layout/fragment_goods_list_0".equals(tag)) {
            return new FragmentGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMALL: {
          if ("layout/fragment_mall_0".equals(tag)) {
            return new FragmentMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYBUY: {
          if ("layout/fragment_mybuy_0".equals(tag)) {
            return new FragmentMybuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mybuy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if ("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDMALL: {
          if ("layout/fragment_recommend_mall_0".equals(tag)) {
            return new FragmentRecommendMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEEMPTYVIEW: {
          if ("layout/include_empty_view_0".equals(tag)) {
            return new IncludeEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENODATAVIEW: {
          if ("layout/include_no_data_view_0".equals(tag)) {
            return new IncludeNoDataViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_no_data_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENOSEARCHDATAVIEW: {
          if ("layout/include_no_search_data_view_0".equals(tag)) {
            return new IncludeNoSearchDataViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_no_search_data_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLE: {
          if ("layout/include_title_0".equals(tag)) {
            return new IncludeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVALUATE: {
          if ("layout/item_evaluate_0".equals(tag)) {
            return new ItemEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_evaluate is invalid. Received: " + tag);
        }
        // This is the last of the 28 cases and follows the same pattern: compare the tag to one
        // fixed string, then build the binding or throw.
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // index returns or throws above.
    return null;
  }

  /**
   * Variant for a binding that spans several root views, taking the tag from the first one. A null
   * or empty array returns null. The switch below has no cases, so for any of the 28 known ids
   * this method only checks that views[0] has a tag and then returns null. Unknown ids return null
   * without reading a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] must not be null, because getTag is called on it without a check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so whatever the index, control always continues to the null
      // return after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. Example:
   * "layout/item_evaluate_0" gives R.layout.item_evaluate. A null tag or a string not in the table
   * gives 0, the same "not found" value the forward lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer. The check avoids unboxing it, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id in InnerBrLookup. Only id 0 is registered, as
   * "_all", so any other id returns null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the androidx
   * base-adapters mapper. The list capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in its own nested class, so it is built only when convertBrIdToString first
   * touches sKeys. The capacity of 2 leaves room for one entry more than the single put below.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 is the only entry. No other binding-variable ids have names here.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to R.layout ids for the same 28 layouts as INTERNAL_LAYOUT_ID_LOOKUP. The
   * nested class is initialized on the first call to getLayoutId that reaches sKeys. Its keys must
   * match, string for string, the tags that getDataBinder tests, or a tag accepted there would map
   * to 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Every key has the form "layout/<layout name>_0", the same shape getDataBinder requires,
      // and the capacity of 28 equals the number of puts.
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_goods_detail_0", R.layout.activity_goods_detail);
      sKeys.put("layout/activity_goods_list_0", R.layout.activity_goods_list);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_order_goods_detail_0", R.layout.activity_order_goods_detail);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_shopping_cart_0", R.layout.activity_shopping_cart);
      sKeys.put("layout/fragment_base_0", R.layout.fragment_base);
      sKeys.put("layout/fragment_collect_0", R.layout.fragment_collect);
      sKeys.put("layout/fragment_coupon_0", R.layout.fragment_coupon);
      sKeys.put("layout/fragment_course_list_0", R.layout.fragment_course_list);
      sKeys.put("layout/fragment_goods_list_0", R.layout.fragment_goods_list);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_mall_0", R.layout.fragment_mall);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mybuy_0", R.layout.fragment_mybuy);
      sKeys.put("layout/fragment_recommend_0", R.layout.fragment_recommend);
      sKeys.put("layout/fragment_recommend_mall_0", R.layout.fragment_recommend_mall);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/include_empty_view_0", R.layout.include_empty_view);
      sKeys.put("layout/include_no_data_view_0", R.layout.include_no_data_view);
      sKeys.put("layout/include_no_search_data_view_0", R.layout.include_no_search_data_view);
      sKeys.put("layout/include_title_0", R.layout.include_title);
      sKeys.put("layout/item_evaluate_0", R.layout.item_evaluate);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
    }
  }
}
