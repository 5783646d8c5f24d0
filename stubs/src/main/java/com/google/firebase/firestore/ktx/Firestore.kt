/*
 * Stand-in for the Cloud Firestore Kotlin extensions (com.google.firebase:firebase-firestore-ktx, not
 * served here): Firebase.firestore, the in-memory FirebaseFirestore of this process.
 */
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
