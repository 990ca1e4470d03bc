/*
 * Opens the more tab and drives its menu, checking each page it opens in the info fragment's page
 * container. The first test checks the shop link's web view URL, the terms and privacy texts with
 * no visible spinner left after terms load, and the information list, which holds only the two
 * articles tagged for the app. It then opens one article and checks its title and HTML body, and
 * finally checks that an article removed from Realm after the list was shown opens with an empty
 * body. The second test stops the backend before asking for the terms and expects the terms error
 * text on the page.
 */
package tk.misalia.is.teogkaffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.prinetec.HomeFragment;
import app.prinetec.InfoFragment;

import com.google.android.material.tabs.TabLayout;

import tk.misalia.is.teogkaffi.realmDb.TKShopifyArticle;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the "more" tab: web links, terms and privacy, articles and an article's page. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest extends AppTest {

    @Test
    public void shopTermsPrivacyAndAnArticle() {
        View info = openMoreTab();

        tap(info, R.id.onlineShop);
        WebView web = pageIn(info).findViewById(R.id.webView);
        assertEquals(activity.getString(R.string.info_urls_online_shop), shadowOf(web).getLastLoadedUrl());
        // Each back pops the open page, so the next tap starts again from the menu.
        back(info);

        tap(info, R.id.terms);
        String terms = pageText(info);
        assertTrue(terms, terms.startsWith("Skilmálar\n"));
        assertTrue(terms, terms.contains("Punktar safnast við hver kaup og gilda í tvö ár."));
        // Once the terms text is there, no visible progress bar is left on the page.
        assertFalse(spinnerShown(pageIn(info)));
        back(info);

        tap(info, R.id.privacyPolicy);
        String privacy = pageText(info);
        assertTrue(privacy, privacy.startsWith("Persónuverndarstefna\n"));
        assertTrue(privacy, privacy.contains("Kennitala og símanúmer eru ekki afhent þriðja aðila."));
        back(info);

        // Information: the stored articles tagged for the app, then one article's page.
        tap(info, R.id.information);
        RecyclerView list = pageIn(info).findViewById(R.id.gridView);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Two rows: the articles tagged for the app; "Kaffinámskeið" is stored but left out.
        assertEquals(2, list.getAdapter().getItemCount());
        String titles = String.join("\n", visibleTexts(list));
        assertTrue(titles, titles.contains("Nýtt haustkaffi") && titles.contains("Tvöfaldir punktar í október"));
        assertFalse(titles, titles.contains("Kaffinámskeið"));

        View row = list.getChildAt(0);
        // The row order is not assumed, so the wanted title is taken from whichever of the first
        // two laid-out rows holds it.
        if (!visibleTexts(row).contains("Tvöfaldir punktar í október")) row = list.getChildAt(1);
        row.findViewById(R.id.articleContainer).performClick();
        settle();
        String article = pageText(info);
        assertTrue(article, article.startsWith("Tvöfaldir punktar í október\n"));
        // The article's page must not show the tag text.
        assertFalse(article, article.contains("mobileapp_"));
        WebView body = pageIn(info).findViewById(R.id.articlesInfo);
        // The data of the web view's last loadDataWithBaseURL call, the article's HTML body.
        String html = shadowOf(body).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Allir félagar fá tvöfalda punkta."));
        back(info);
        assertTrue(pageText(info).contains("Nýtt haustkaffi"));

        // An article that a sync has removed since the list was shown opens as an empty page.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.where(TKShopifyArticle.class)
                .equalTo("title", "Nýtt haustkaffi").findAll().deleteAllFromRealm());
        // The list was bound before the delete, so it still has the removed article's row to tap.
        row = list.getChildAt(0);
        if (!visibleTexts(row).contains("Nýtt haustkaffi")) row = list.getChildAt(1);
        row.findViewById(R.id.articleContainer).performClick();
        settle();
        html = shadowOf((WebView) pageIn(info).findViewById(R.id.articlesInfo)).getLastLoadDataWithBaseURL().data;
        // The removed article opens with an empty paragraph as its body.
        assertTrue(html, html.contains("<body><p></p></body>"));
    }

    @Test
    public void termsThatCannotBeFetchedShowTheError() {
        View info = openMoreTab();
        // Stopped before the tap, so fetching the terms fails.
        server.stop();

        tap(info, R.id.terms);

        String page = pageText(info);
        assertTrue(page, page.contains(activity.getString(R.string.terms_error)));
    }

    /**
     * Selects tab 3 and returns the view of the resumed InfoFragment among the home fragment's
     * children; other pages the pager holds are not resumed and are skipped.
     */
    private View openMoreTab() {
        launch();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        ((TabLayout) home.requireView().findViewById(R.id.tabLayout)).getTabAt(3).select();
        settle();
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof InfoFragment && f.isResumed()) return f.requireView();
        }
        // Reached only when no InfoFragment is resumed.
        throw new AssertionError("the more tab is not shown");
    }

    private void tap(View info, int id) {
        info.findViewById(id).performClick();
        settle();
    }

    /** The page the more tab shows over its menu. */
    private static View pageIn(View info) {
        // Pages opened from the menu are found inside this container, so its texts are those of
        // the open page only.
        return info.findViewById(R.id.infoFragmentContainer);
    }

    private static String pageText(View info) {
        return String.join("\n", visibleTexts(pageIn(info)));
    }

    /**
     * Depth-first: a view that is not VISIBLE returns false at once, so a progress bar inside a
     * hidden or gone parent does not count.
     */
    private static boolean spinnerShown(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof ProgressBar) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (spinnerShown(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /**
     * The view argument is not used; back acts on the whole activity.
     */
    private void back(View info) {
        activity.onBackPressed();
        settle();
    }
}
