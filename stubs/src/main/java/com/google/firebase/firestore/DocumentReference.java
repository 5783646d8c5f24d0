/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served here):
 * DocumentReference, what CollectionReference.add answers with. The code reads nothing from it.
 */
package com.google.firebase.firestore;

public class DocumentReference {
    DocumentReference() {
    }
}
