package com.dallenex.monedas.POJOS;

/**
 * A user's price of one coin as kept in the online database under Usuarios/<coin id>/<key>.
 * calidad holds the position in calidad_array as text.
 */
public class POJO_PRECIO_USUARIOS {
    int id;
    int precio;
    String nombre, calidad, desc, otros2;

    public POJO_PRECIO_USUARIOS(int id, int precio, String nombre, String calidad, String desc, String otros2) {
        this.id = id;
        this.precio = precio;
        this.nombre = nombre;
        this.calidad = calidad;
        this.desc = desc;
        this.otros2 = otros2;
    }

    /**
     * Leaves every field empty until its setter is called; the online database builds it this way.
     */
    public POJO_PRECIO_USUARIOS() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrecio() {
        return precio;
    }

    public void setPrecio(int precio) {
        this.precio = precio;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getCalidad() {
        return calidad;
    }

    public void setCalidad(String calidad) {
        this.calidad = calidad;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOtros2() {
        return otros2;
    }

    public void setOtros2(String otros2) {
        this.otros2 = otros2;
    }
}
