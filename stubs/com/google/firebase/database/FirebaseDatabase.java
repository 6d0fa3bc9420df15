/*
 * Stand-in for FirebaseDatabase of Firebase Realtime Database (com.google.firebase:firebase-database),
 * which is not served here and whose server can't be reached. It keeps one tree in memory for the
 * running app and never reaches a network: a URL's path picks the node, push() makes unique keys in
 * the order they were made, listeners get the data on the main looper.
 */
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instancia;
    private static Application aplicacion;

    /** Each write replaces the maps along its path, so a value once read never changes. */
    private Object raiz;
    private final List<Escucha> escuchas = new ArrayList<>();
    private final Handler principal = new Handler(Looper.getMainLooper());
    private long claves;

    /** Keys that read as whole numbers come first, by value; then the others, as text. */
    private static final Comparator<String> ORDEN = (a, b) -> {
        boolean na = a.matches("-?\\d{1,9}"), nb = b.matches("-?\\d{1,9}");
        if (na && nb) {
            return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
        }
        return na != nb ? (na ? -1 : 1) : a.compareTo(b);
    };

    private static class Escucha {
        List<String> ruta;
        ValueEventListener oyente;
        Object ultimo;
    }

    private FirebaseDatabase() {
        raiz = poner(null, partes(".info/connected"), 0, true);
    }

    /** One tree for the running app; a new app process starts with an empty one. */
    public static synchronized FirebaseDatabase getInstance() {
        Application actual = ActivityThread.currentApplication();
        if (instancia == null || actual != aplicacion) {
            instancia = new FirebaseDatabase();
            aplicacion = actual;
        }
        return instancia;
    }

    public DatabaseReference getReference(String ruta) {
        return new DatabaseReference(this, partes(ruta));
    }

    public DatabaseReference getReferenceFromUrl(String url) {
        String resto = url.substring(url.indexOf("://") + 3);
        int barra = resto.indexOf('/');
        return getReference(barra < 0 ? "" : resto.substring(barra + 1));
    }

    static List<String> partes(String ruta) {
        List<String> lista = new ArrayList<>(Arrays.asList(ruta.split("/")));
        lista.removeIf(String::isEmpty);
        return lista;
    }

    synchronized String nuevaClave() {
        return String.format("-N%018d", ++claves);
    }

    synchronized void escribir(List<String> ruta, Object valor) {
        raiz = poner(raiz, ruta, 0, aArbol(valor));
        for (Escucha escucha : escuchas) {
            Object nuevo = leer(raiz, escucha.ruta);
            if (!Objects.equals(nuevo, escucha.ultimo)) {
                entregar(escucha, nuevo);
            }
        }
    }

    synchronized void escuchar(List<String> ruta, ValueEventListener oyente) {
        Escucha escucha = new Escucha();
        escucha.ruta = ruta;
        escucha.oyente = oyente;
        escuchas.add(escucha);
        entregar(escucha, leer(raiz, ruta));
    }

    synchronized void leerUnaVez(List<String> ruta, ValueEventListener oyente) {
        Object valor = leer(raiz, ruta);
        principal.post(() -> oyente.onDataChange(new DataSnapshot(valor)));
    }

    private void entregar(Escucha escucha, Object valor) {
        escucha.ultimo = valor;
        principal.post(() -> escucha.oyente.onDataChange(new DataSnapshot(valor)));
    }

    static Object leer(Object nodo, List<String> ruta) {
        for (String parte : ruta) {
            nodo = nodo instanceof Map ? ((Map<?, ?>) nodo).get(parte) : null;
        }
        return nodo;
    }

    /** Returns a copy of nodo with valor at ruta; empty maps are dropped, as the server does. */
    @SuppressWarnings("unchecked")
    private static Object poner(Object nodo, List<String> ruta, int i, Object valor) {
        if (i == ruta.size()) {
            return valor;
        }
        TreeMap<String, Object> copia = nodo instanceof TreeMap
                ? new TreeMap<>((TreeMap<String, Object>) nodo) : new TreeMap<>(ORDEN);
        Object hijo = poner(copia.get(ruta.get(i)), ruta, i + 1, valor);
        if (hijo == null) {
            copia.remove(ruta.get(i));
        } else {
            copia.put(ruta.get(i), hijo);
        }
        return copia.isEmpty() ? null : copia;
    }

    /** A value as the tree keeps it: text, Long, Double, Boolean, or a map of its properties. */
    private static Object aArbol(Object valor) {
        if (valor == null || valor instanceof String || valor instanceof Boolean) {
            return valor;
        }
        if (valor instanceof Double || valor instanceof Float) {
            return ((Number) valor).doubleValue();
        }
        if (valor instanceof Number) {
            return ((Number) valor).longValue();
        }
        TreeMap<String, Object> mapa = new TreeMap<>(ORDEN);
        try {
            if (valor instanceof Map) {
                for (Map.Entry<?, ?> entrada : ((Map<?, ?>) valor).entrySet()) {
                    mapa.put(entrada.getKey().toString(), aArbol(entrada.getValue()));
                }
            } else {
                for (Method metodo : valor.getClass().getMethods()) {
                    if (metodo.getName().startsWith("get") && metodo.getParameterCount() == 0
                            && metodo.getDeclaringClass() != Object.class) {
                        mapa.put(propiedad(metodo.getName()), aArbol(metodo.invoke(valor)));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        mapa.values().removeIf(Objects::isNull);
        return mapa.isEmpty() ? null : mapa;
    }

    /** Builds a value of tipo back from the tree, through its empty constructor and setters. */
    static Object aTipo(Object valor, Class<?> tipo) {
        if (valor == null) {
            return null;
        }
        if (tipo == int.class || tipo == Integer.class) {
            return ((Number) valor).intValue();
        }
        if (tipo == long.class || tipo == Long.class) {
            return ((Number) valor).longValue();
        }
        if (tipo == double.class || tipo == Double.class) {
            return ((Number) valor).doubleValue();
        }
        if (tipo == String.class) {
            return valor.toString();
        }
        if (tipo.isInstance(valor)) {
            return valor;
        }
        try {
            Object objeto = tipo.getDeclaredConstructor().newInstance();
            for (Method metodo : tipo.getMethods()) {
                if (metodo.getName().startsWith("set") && metodo.getParameterCount() == 1) {
                    Object campo = ((Map<?, ?>) valor).get(propiedad(metodo.getName()));
                    if (campo != null) {
                        metodo.invoke(objeto, aTipo(campo, metodo.getParameterTypes()[0]));
                    }
                }
            }
            return objeto;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static String propiedad(String metodo) {
        return Character.toLowerCase(metodo.charAt(3)) + metodo.substring(4);
    }
}
