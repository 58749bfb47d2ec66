// Stand-in for Cloud Firestore's FirebaseFirestoreException (see FirebaseFirestore): the local
// store has no errors to report, so nothing throws it.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
