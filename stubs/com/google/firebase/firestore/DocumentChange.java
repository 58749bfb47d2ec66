// Stand-in for Cloud Firestore's DocumentChange (see FirebaseFirestore).
package com.google.firebase.firestore;

public class DocumentChange {

    public enum Type { ADDED, MODIFIED, REMOVED }

    private final QueryDocumentSnapshot document;
    private final int newIndex;

    DocumentChange(QueryDocumentSnapshot document, int newIndex) {
        this.document = document;
        this.newIndex = newIndex;
    }

    public Type getType() {
        // Always ADDED in this stub; Firestore also reports MODIFIED and REMOVED.
        return Type.ADDED;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }

    public int getOldIndex() {
        return -1;
    }

    public int getNewIndex() {
        return newIndex;
    }
}
