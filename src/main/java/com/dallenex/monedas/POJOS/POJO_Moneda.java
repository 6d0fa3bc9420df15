/*
 * Holds one coin card's values; they are set once by the constructor and read through getters,
 * with no setters.
 */
package com.dallenex.monedas.POJOS;

/**
 * One coin card of the catalogue: its id, image name, owned count, name, material, value and year.
 */
public class POJO_Moneda {
    int id;
    String imagen_moneda;
    int cantidad;
    String nombre;
    String material;
    String valor;
    int ano;

    /**
     * Arguments follow field order. nombre, material and valor are adjacent Strings, so swapping
     * two of them still compiles.
     */
    public POJO_Moneda(int id, String imagen_moneda, int cantidad, String nombre, String material, String valor, int ano) {
        this.id = id;
        this.imagen_moneda = imagen_moneda;
        this.cantidad = cantidad;
        this.nombre = nombre;
        this.material = material;
        this.valor = valor;
        this.ano = ano;
    }

    public int getId() {
        return id;
    }

    /**
     * In the tests the image name is "m" plus the id, with "r" appended when the reverse side is
     * chosen, e.g. "m3" or "m3r".
     */
    public String getImagen_moneda() {
        return imagen_moneda;
    }

    public int getCantidad() {
        return cantidad;
    }

    public String getNombre() {
        return nombre;
    }

    public String getMaterial() {
        return material;
    }

    public int getAno() {
        return ano;
    }
}
