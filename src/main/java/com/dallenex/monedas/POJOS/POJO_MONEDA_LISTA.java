/*
 * Holds one coin list entry as six int and String fields, set together by the constructor and then
 * read or replaced one at a time through getters and setters. getNum and setNum reach the same
 * valor field as getValor and setValor, so a change made through either pair shows up in both.
 */
package com.dallenex.monedas.POJOS;

public class POJO_MONEDA_LISTA {
    int id;
    int valor;
    String desc;
    int otro;
    int id_moneda, calidad;

    public POJO_MONEDA_LISTA(int id, int valor, String desc, int otro, int id_moneda, int calidad) {
        this.id = id;
        this.valor = valor;
        this.desc = desc;
        this.otro = otro;
        this.id_moneda = id_moneda;
        this.calidad = calidad;
    }


    public int getValor() {
        return valor;
    }

    public void setValor(int valor) {
        this.valor = valor;
    }

    public int getCalidad() {
        return calidad;
    }

    public void setCalidad(int calidad) {
        this.calidad = calidad;
    }

    public int getId_moneda() {
        return id_moneda;
    }

    public void setId_moneda(int id_moneda) {
        this.id_moneda = id_moneda;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Alias of getValor that returns the same valor field.
     */
    public int getNum() {
        return valor;
    }

    public void setNum(int valor) {
        this.valor = valor;
    }

    public int getOtro() {
        return otro;
    }

    public void setOtro(int otro) {
        this.otro = otro;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
