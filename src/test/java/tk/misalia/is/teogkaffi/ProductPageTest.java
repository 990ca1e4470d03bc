/*
 * Follows a new user from the offers tab into a product page and back. The first test opens
 * "Kanilsnúður" from the feed, checks its title, price, image dots and HTML description, and opens
 * it in the shop's web view. It then presses back twice to reach the feed with the page container
 * empty, and opens "Latte", reading its labels through the page's data binding, before using its
 * coffee-house button to move the pager to tab 2. The second test reads the stored offer variants
 * from Realm to check a fractional weight, a compare price and empty fields.
 */
package tk.misalia.is.teogkaffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import app.ui.binding.ProductDetailBaseBinding;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tk.misalia.is.teogkaffi.realmDb.TKShopifyProduct;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyVariant;

/**
 * J4: a new user goes to the offers tab, taps a product, reads its page, opens it in the shop and
 * comes back to the feed with the back button; from another product, finds the coffee houses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ProductPageTest extends AppTest {

    @Test
    public void productPageShowsTheProductAndOpensItInTheShop() {
        launch();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(0).select();
        settle();
        View feed = feed();
        tapText(feed, "Kanilsnúður");

        // The product page is shown in this container inside the feed, and later checks read it
        // through the same view.
        View page = feed.findViewById(R.id.fragmentContainer);
        List<String> texts = visibleTexts(page);
        // The title is the page's first visible text.
        assertEquals("Kanilsnúður", texts.get(0));
        assertTrue(texts.toString(), texts.contains("450"));
        assertEquals("two images: the dots show", View.VISIBLE, page.findViewById(R.id.pageIndicator).getVisibility());
        WebView description = page.findViewById(R.id.productsInfo);
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("Nýbakaður snúður með kanil."));

        page.findViewById(R.id.viewInShop).performClick();
        settle();
        // The shop page's web view is found under the feed view.
        WebView web = feed.findViewById(R.id.webView);
        assertEquals("https://www.store.example/products/kanilsnudur", shadowOf(web).getLastLoadedUrl());

        // The first back closes the shop page, the second closes the product page.
        activity.onBackPressed();
        settle();
        activity.onBackPressed();
        settle();
        assertTrue(visibleTexts(page).isEmpty());
        assertTrue(visibleTexts(feed.findViewById(R.id.recycler)).contains("Kanilsnúður"));

        tapText(feed, "Latte");
        // The data binding is kept as a tag on the root view of the container's first child; the
        // cast fails if that page uses another layout.
        ProductDetailBaseBinding binding = (ProductDetailBaseBinding) ((ViewGroup) page).getChildAt(0)
                .getTag(androidx.databinding.library.R.id.dataBinding);
        assertEquals("Latte", binding.titleLabel.getText().toString());
        assertEquals("Lítill", binding.optionLabel.getText().toString());
        assertEquals("one image: no dots", View.GONE, page.findViewById(R.id.pageIndicator).getVisibility());
        page.findViewById(R.id.findNextPrineTec).performClick();
        settle();
        // The pager is now on tab 2, and the product page has been removed from the feed.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(visibleTexts(page).isEmpty());
    }

    @Test
    public void offerVariantsKeepFractionalWeightsAndEmptyOptions() {
        launch();
        selectTab(0);

        // Products 1003 and 1001 are looked up by id; each check reads its first variant.
        TKShopifyVariant beans = Realm.getDefaultInstance().where(TKShopifyProduct.class).equalTo("id", "1003").findFirst().getVariants().get(0);
        // A delta of 0 works because 0.25 is stored exactly as a double.
        assertEquals(0.25, beans.getWeight(), 0);
        TKShopifyVariant latte = Realm.getDefaultInstance().where(TKShopifyProduct.class).equalTo("id", "1001").findFirst().getVariants().get(0);
        // The compare price is stored as a string.
        assertEquals("690", latte.getCompareAtPrice());
        assertNull(latte.getOption2());
        assertNull(latte.getImageId());
    }
}
