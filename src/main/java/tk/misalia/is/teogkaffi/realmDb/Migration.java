/*
 * Upgrades the stored Realm schema one version step at a time: it adds fields, turns a field into
 * a link, creates TKArticleImage and changes a field's type. Each block runs when the stored
 * version is below its number and the target is at or above it. An upgrade from 1 to 5 therefore
 * runs all four blocks in order, while one from 3 to 4 runs only the fourth.
 */
package tk.misalia.is.teogkaffi.realmDb;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Objects;

/**
 * Realm migration for the tk.misalia.is.teogkaffi.realmDb schema, applied step by step from the stored
 * version up to the new one.
 */
public class Migration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema realmSchema = realm.getSchema();

        if (newVersion >= 2 && oldVersion < 2) {

            realmSchema.get("TKShopifyProduct").addField("updatedAtLong", Long.class);
            realmSchema.get("TKShopifyArticle").addField("updatedAtLong", Long.class);
        }

        if (newVersion >= 3 && oldVersion < 3) {

            // Makes id the primary key of TKShopifyArticle, which matches the @PrimaryKey on its
            // id field.
            realmSchema.get("TKShopifyArticle").addPrimaryKey("id");
        }

        if (newVersion >= 4 && oldVersion < 4) {

            realmSchema.create("TKArticleImage")
                    .addField("createdAt", String.class)
                    .addField("height", int.class)
                    .addField("id", int.class)
                    .addField("position", int.class)
                    .addField("productId", int.class)
                    .addField("src", String.class)
                    .addField("updatedAt", String.class)
                    .addField("width", int.class);

            // The old image field is removed together with its data and added back as a link to
            // TKArticleImage, so that class must be created first, just above; requireNonNull
            // turns a missing class into an immediate NullPointerException.
            realmSchema.get("TKShopifyArticle")
                    .removeField("image")
                    .addRealmObjectField("image", Objects.requireNonNull(realmSchema.get("TKArticleImage")))
                    .addField("imageBytes", byte[].class)
                    .addField("src", String.class);
        }

        if (newVersion >= 5 && oldVersion < 5) {

            // weight becomes a double; the variants are fetched again from the shop.
            realmSchema.get("TKShopifyVariant").removeField("weight").addField("weight", double.class);
        }
    }
}
