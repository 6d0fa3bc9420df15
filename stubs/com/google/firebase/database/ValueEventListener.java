/*
 * Stand-in for ValueEventListener of Firebase Realtime Database: told the value of a node when it
 * is added and after each change at or below that node (see FirebaseDatabase).
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
