package tk.misalia.is.teogkaffi.realmDb;

import io.realm.DynamicRealm;
import app.realm.proxy.RealmMigration;
import io.realm.RealmSchema;

import java.util.Objects;

/**
 * Realm migration for the tk.misalia.is.teogkaffi.realmDb schema, applied step by step from the stored
 * version up to the new one.
 */
public class Migration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema realmSchema = realm.j;

        if (newVersion >= 2 && oldVersion < 2) {

            realmSchema.d("TKShopifyProduct").a("updatedAtLong", Long.class);
            realmSchema.d("TKShopifyArticle").a("updatedAtLong", Long.class);
        }

        if (newVersion >= 3 && oldVersion < 3) {

            realmSchema.d("TKShopifyArticle").b("id");
        }

        if (newVersion >= 4 && oldVersion < 4) {

            realmSchema.c("TKArticleImage")
                    .a("createdAt", String.class)
                    .a("height", int.class)
                    .a("id", int.class)
                    .a("position", int.class)
                    .a("productId", int.class)
                    .a("src", String.class)
                    .a("updatedAt", String.class)
                    .a("width", int.class);

            realmSchema.d("TKShopifyArticle")
                    .i("image")
                    .c("image", Objects.requireNonNull(realmSchema.d("TKArticleImage")))
                    .a("imageBytes", byte[].class)
                    .a("src", String.class);
        }
    }
}
