/*
 * Carries one row of eleven text values, either passed all at once to the full constructor or left
 * null by the empty one and filled in later through the setters. Each getter and setter pair reads
 * or writes a single field with no checks or conversion.
 */
package com.dallenex.monedas.POJOS;

public class POJO_PRECIO_LIBRO {
   /**
    * Every value is kept as a String, so parsing any numeric content, and handling null or empty
    * text, is left to the caller.
    */
   String  km, ano, min, g4, g8, f12, vf20, xf40, ms60, ms63, ms65;

    /**
     * Arguments are assigned in declaration order; swapping two of them compiles silently, because
     * all share the String type, and stores them under the wrong getters.
     */
    public POJO_PRECIO_LIBRO(String km, String ano, String min, String g4, String g8, String f12, String vf20, String xf40, String ms60, String ms63, String ms65) {
        this.km = km;
        this.ano = ano;
        this.min = min;
        this.g4 = g4;
        this.g8 = g8;
        this.f12 = f12;
        this.vf20 = vf20;
        this.xf40 = xf40;
        this.ms60 = ms60;
        this.ms63 = ms63;
        this.ms65 = ms65;
    }

    public POJO_PRECIO_LIBRO() {
    }

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public String getAno() {
        return ano;
    }

    public void setAno(String ano) {
        this.ano = ano;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getG4() {
        return g4;
    }

    public void setG4(String g4) {
        this.g4 = g4;
    }

    public String getG8() {
        return g8;
    }

    public void setG8(String g8) {
        this.g8 = g8;
    }

    public String getF12() {
        return f12;
    }

    public void setF12(String f12) {
        this.f12 = f12;
    }

    public String getVf20() {
        return vf20;
    }

    public void setVf20(String vf20) {
        this.vf20 = vf20;
    }

    public String getXf40() {
        return xf40;
    }

    public void setXf40(String xf40) {
        this.xf40 = xf40;
    }

    public String getMs60() {
        return ms60;
    }

    public void setMs60(String ms60) {
        this.ms60 = ms60;
    }

    public String getMs63() {
        return ms63;
    }

    public void setMs63(String ms63) {
        this.ms63 = ms63;
    }

    public String getMs65() {
        return ms65;
    }

    public void setMs65(String ms65) {
        this.ms65 = ms65;
    }
}
