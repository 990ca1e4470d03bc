// Stands in for Realm's io.realm.exceptions.RealmFileException. The in-memory store has no file,
// so nothing throws it.
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
}
