/*
 * Turns a layout resource id and an inflated root view into the matching binding object. The
 * static block maps each of the sixteen layout resource ids to a private index from 1 to 16.
 * getDataBinder looks that index up, requires the root view's tag to equal "layout/<layout
 * name>_0", and builds the binding class chosen for that index. Unknown layout ids yield null, a
 * missing tag throws RuntimeException and a mismatched tag throws IllegalArgumentException.
 * collectDependencies adds the mapper from the library's base adapters so that it can be consulted
 * too.
 */
package app.databinding;

import app.ui.binding.AcceptTermsBinding;
import app.ui.binding.ArticleItemBinding;
import app.ui.binding.PrineTecItemBinding;
import app.ui.binding.PrineTecListBinding;
import app.ui.binding.CouponDetailBinding;
import app.ui.binding.FragmentArticleInfoBinding;
import app.ui.binding.FragmentPrineTecInfoBinding;
import app.ui.binding.ItemFreeCupBinding;
import app.ui.binding.ItemPointsBinding;
import app.ui.binding.ProductDetailBinding;
import app.ui.binding.ProductItemBinding;
import app.ui.binding.ArticleListBinding;
import app.ui.binding.FragmentProductsTabBinding;
import app.ui.binding.RequestLoyaltyCardBinding;
import app.ui.binding.ScanBarcodeBinding;
import app.ui.binding.TermsBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * treats 0 as "not one of these layouts". Reusing 0 or giving two layouts the same value would
   * send a layout to no case or to the wrong one.
   */
  private static final int LAYOUT_FRAGMENTARTICLEINFO = 1;

  private static final int LAYOUT_FRAGMENTCOFFEEHOUSEINFO = 2;

  private static final int LAYOUT_FRAGMENTCOFFEEHOUSELIST = 3;

  private static final int LAYOUT_FRAGMENTCONNECTLOYALTYCARD = 4;

  private static final int LAYOUT_FRAGMENTFREECUP = 5;

  private static final int LAYOUT_FRAGMENTINFORMATION = 6;

  private static final int LAYOUT_FRAGMENTPRODUCTSINFO = 7;

  private static final int LAYOUT_FRAGMENTPRODUCTSTAB = 8;

  private static final int LAYOUT_FRAGMENTREQUESTLOYALTYCARD = 9;

  private static final int LAYOUT_FRAGMENTSMS = 10;

  private static final int LAYOUT_FRAGMENTTERMS = 11;

  private static final int LAYOUT_ITEMARTICLE = 12;

  private static final int LAYOUT_ITEMCOFFEEHOUSE = 13;

  private static final int LAYOUT_ITEMFREECUP = 14;

  private static final int LAYOUT_ITEMPOINTS = 15;

  private static final int LAYOUT_ITEMPRODUCTS = 16;

  /**
   * The capacity of 16 matches the sixteen entries put below. A layout missing here makes getDataBinder return
   * null for it, even if it has a case in the switch.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Keys are resource ids from the app's R class and values are the indexes above. A second put
    // with the same key would replace the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tk.misalia.is.teogkaffi.R.layout.fragment_article_info, LAYOUT_FRAGMENTARTICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tk.misalia.is.teogkaffi.R.layout.fragment_coffee_house_info, LAYOUT_FRAGMENTCOFFEEHOUSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tk.misalia.is.teogkaffi.R.layout.fragment_coffee_house_list, LAYOUT_FRAGMENTCOFFEEHOUSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tk.misalia.is.teogkaffi.R.layout.fragment_connect_loyalty_card, LAYOUT_FRAGMENTCONNECTLOYALTYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tk.misalia.is.teogkaffi.R.layout.fragment_free_cup, LAYOUT_FRAGMENTFREECUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tk.misalia.is.teogkaffi.R.layout.fragment_information, LAYOUT_FRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tk.misalia.is.teogkaffi.R.layout.fragment_products_info, LAYOUT_FRAGMENTPRODUCTSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tk.misalia.is.teogkaffi.R.layout.fragment_products_tab, LAYOUT_FRAGMENTPRODUCTSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tk.misalia.is.teogkaffi.R.layout.fragment_request_loyalty_card, LAYOUT_FRAGMENTREQUESTLOYALTYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tk.misalia.is.teogkaffi.R.layout.fragment_sms, LAYOUT_FRAGMENTSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tk.misalia.is.teogkaffi.R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tk.misalia.is.teogkaffi.R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tk.misalia.is.teogkaffi.R.layout.item_coffee_house, LAYOUT_ITEMCOFFEEHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tk.misalia.is.teogkaffi.R.layout.item_free_cup, LAYOUT_ITEMFREECUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tk.misalia.is.teogkaffi.R.layout.item_points, LAYOUT_ITEMPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tk.misalia.is.teogkaffi.R.layout.item_products, LAYOUT_ITEMPRODUCTS);
  }

  /**
   * The data binding runtime tries the mappers in this list for layouts that this mapper does not
   * know. Here the list holds only the base-adapter mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: item_points resolves to index 15, and a root tagged "layout/item_points_0" yields a
   * new ItemPointsBinding. The same view tagged "layout/item_points_1" throws
   * IllegalArgumentException, and the message includes the tag that was received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // get returns 0 for a layout id that the static block never put in the lookup.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an unmapped layout returns null even
      // when its view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // Roots of data-binding layouts carry a "layout/..." tag. A view with no tag at all cannot
        // be matched to any case.
        throw new RuntimeException("view must have a tag");
      }
      // Each case returns the class named in it, not one derived from the layout name. For
      // example, fragment_information yields ArticleListBinding.
      switch(localizedLayoutId) {
        // Every case follows one pattern: an exact string match on the tag, then construction,
        // else an exception. No case reaches the final return null.
        case  LAYOUT_FRAGMENTARTICLEINFO: {
          // The "_0" suffix must match exactly. Calling equals on the string constant also gives
          // false, not an exception, for a tag that is not a String.
          if("layout/fragment_article_info_0".equals(tag)) {
            return new FragmentArticleInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOFFEEHOUSEINFO: {
          if("layout/fragment_coffee_house_info_0".equals(tag)) {
            // fragment_coffee_house_info and its list and item layouts are built as the PrineTec
            // binding classes.
            return new FragmentPrineTecInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coffee_house_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOFFEEHOUSELIST: {
          if("layout/fragment_coffee_house_list_0".equals(tag)) {
            return new PrineTecListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coffee_house_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTLOYALTYCARD: {
          if("layout/fragment_connect_loyalty_card_0".equals(tag)) {
            // Further cases where the layout name and class name differ:
            // fragment_connect_loyalty_card yields ScanBarcodeBinding, fragment_free_cup yields
            // CouponDetailBinding, and fragment_sms yields AcceptTermsBinding.
            return new ScanBarcodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_loyalty_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREECUP: {
          if("layout/fragment_free_cup_0".equals(tag)) {
            return new CouponDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_cup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFORMATION: {
          if("layout/fragment_information_0".equals(tag)) {
            return new ArticleListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTSINFO: {
          if("layout/fragment_products_info_0".equals(tag)) {
            return new ProductDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_products_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTSTAB: {
          if("layout/fragment_products_tab_0".equals(tag)) {
            return new FragmentProductsTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_products_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTLOYALTYCARD: {
          if("layout/fragment_request_loyalty_card_0".equals(tag)) {
            return new RequestLoyaltyCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_loyalty_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMS: {
          if("layout/fragment_sms_0".equals(tag)) {
            return new AcceptTermsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMS: {
          if("layout/fragment_terms_0".equals(tag)) {
            return new TermsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLE: {
          if("layout/item_article_0".equals(tag)) {
            return new ArticleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOFFEEHOUSE: {
          if("layout/item_coffee_house_0".equals(tag)) {
            return new PrineTecItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_coffee_house is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREECUP: {
          if("layout/item_free_cup_0".equals(tag)) {
            return new ItemFreeCupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_free_cup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOINTS: {
          if("layout/item_points_0".equals(tag)) {
            return new ItemPointsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_points is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTS: {
          if("layout/item_products_0".equals(tag)) {
            return new ProductItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_products is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the lookup, because the cases cover every
    // index from 1 to 16.
    return null;
  }

  /**
   * Overload for a binding built over several root views. The first view's tag is checked for
   * mapped layouts, but there is no case for several views, so the method returns null whenever it
   * does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns null before any lookup, which also keeps views[0] from being
    // read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
