/*
 * Stand-in for DatabaseReference of Firebase Realtime Database: a path in the in-memory tree of
 * FirebaseDatabase (see there).
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase base;
    private final List<String> ruta;

    DatabaseReference(FirebaseDatabase base, List<String> ruta) {
        this.base = base;
        this.ruta = ruta;
    }

    public DatabaseReference child(String hijo) {
        List<String> nueva = new ArrayList<>(ruta);
        nueva.addAll(FirebaseDatabase.partes(hijo));
        return new DatabaseReference(base, nueva);
    }

    public DatabaseReference push() {
        return child(base.nuevaClave());
    }

    public String getKey() {
        return ruta.isEmpty() ? null : ruta.get(ruta.size() - 1);
    }

    /**
     * In this stub setValue returns nothing, whereas Firebase's setValue returns a Task<Void> that
     * completes once the write is saved.
     */
    public void setValue(Object valor) {
        base.escribir(ruta, valor);
    }

    public ValueEventListener addValueEventListener(ValueEventListener oyente) {
        base.escuchar(ruta, oyente);
        return oyente;
    }

    public void addListenerForSingleValueEvent(ValueEventListener oyente) {
        base.leerUnaVez(ruta, oyente);
    }
}
