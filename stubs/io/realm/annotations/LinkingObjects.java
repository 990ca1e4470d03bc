// Stands in for Realm's io.realm.annotations.LinkingObjects: marks a RealmResults<Owner> field as
// the backlink of the owner's field named by value(); queries answer it by scanning the owners.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LinkingObjects {
    String value();
}
