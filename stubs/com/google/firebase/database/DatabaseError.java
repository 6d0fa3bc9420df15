/*
 * Stand-in for DatabaseError of Firebase Realtime Database. The in-memory tree of FirebaseDatabase
 * never fails, so none is ever made.
 */
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
