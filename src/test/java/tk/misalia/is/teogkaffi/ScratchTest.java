package tk.misalia.is.teogkaffi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest extends AppTest {
    @Test
    public void scratch() {
        launch();
        System.out.println("REQ " + String.join("\nREQ ", server.requests()));
        System.out.println("PRODUCTS " + Realm.getDefaultInstance().where(tk.misalia.is.teogkaffi.realmDb.TKShopifyProduct.class).findAll().size());
        System.out.println("ARTICLES " + Realm.getDefaultInstance().where(tk.misalia.is.teogkaffi.realmDb.TKShopifyArticle.class).findAll().size());
        System.out.println("CRASH " + com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().getRecordedExceptions());
    }
}
