/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served here):
 * CollectionReference. add(data) stores the data in memory, in documents (in order, where a test can
 * read it), and answers with a completed Task of its new DocumentReference.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CollectionReference {
    /** The data of the documents added so far. */
    public final List<Object> documents = new CopyOnWriteArrayList<>();

    CollectionReference() {
    }

    public Task<DocumentReference> add(Object data) {
        documents.add(data);
        return Tasks.forResult(new DocumentReference());
    }
}
