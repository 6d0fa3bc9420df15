/*
 * Stand-in for DataSnapshot of Firebase Realtime Database: the value of one node of the in-memory
 * tree of FirebaseDatabase at the time it was read.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final Object valor;

    DataSnapshot(Object valor) {
        this.valor = valor;
    }

    public boolean exists() {
        return valor != null;
    }

    public DataSnapshot child(String ruta) {
        return new DataSnapshot(FirebaseDatabase.leer(valor, FirebaseDatabase.partes(ruta)));
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> hijos = new ArrayList<>();
        if (valor instanceof Map) {
            for (Object hijo : ((Map<?, ?>) valor).values()) {
                hijos.add(new DataSnapshot(hijo));
            }
        }
        return hijos;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> tipo) {
        return (T) FirebaseDatabase.aTipo(valor, tipo);
    }
}
