/*
 * Stand-in for the Firebase Kotlin entry point (com.google.firebase:firebase-common-ktx): the
 * Firebase object the stand-ins' extensions (Firebase.firestore) hang on.
 */
package com.google.firebase.ktx

object Firebase
