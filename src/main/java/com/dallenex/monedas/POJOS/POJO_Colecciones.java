/*
 * Read-only holder: its package-private fields are set only by the constructor and read back
 * through the five getters, with no setters.
 */
package com.dallenex.monedas.POJOS;

/**
 * One collection (album): its id, owned total, name, description and cover image name.
 */
public class POJO_Colecciones {
    int id;
    int num_monedas;
    String nombre;
    String desc;
    String id_foto;

    /**
     * Arguments follow field order. Adjacent ints (id, count) or adjacent Strings can be swapped
     * by mistake without a compile error, so callers must keep the order id, count, name,
     * description, image name.
     */
    public POJO_Colecciones(int id, int num_monedas, String nombre, String desc, String id_foto) {
        this.id = id;
        this.num_monedas = num_monedas;
        this.nombre = nombre;
        this.desc = desc;
        this.id_foto = id_foto;
    }

    public int getId() {
        return id;
    }

    public int getNum_monedas() {
        return num_monedas;
    }

    public String getNombre() {
        return nombre;
    }

    public String getDesc() {
        return desc;
    }

    public String getId_foto() {
        return id_foto;
    }
}
