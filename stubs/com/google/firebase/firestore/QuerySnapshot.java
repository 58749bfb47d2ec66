// Stand-in for Cloud Firestore's QuerySnapshot (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public class QuerySnapshot {

    private final List<QueryDocumentSnapshot> documents;

    QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = documents;
    }

    /** Every document as ADDED at its index, as a first snapshot gives them. */
    public List<DocumentChange> getDocumentChanges(MetadataChanges metadataChanges) {
        List<DocumentChange> changes = new ArrayList<>();
        for (int i = 0; i < documents.size(); i++) {
            changes.add(new DocumentChange(documents.get(i), i));
        }
        return changes;
    }
}
