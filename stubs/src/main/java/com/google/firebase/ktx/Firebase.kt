// Stand-in for firebase-common-ktx (not served here): the receiver of Firebase.database.
package com.google.firebase.ktx

object Firebase
