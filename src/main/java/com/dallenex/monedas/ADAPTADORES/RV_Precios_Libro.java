/*
 * Fills one price table row per POJO_PRECIO_LIBRO item: the year, a minimum and five of eight
 * grade columns, from G4 through MS65. Which five are shown is chosen once, from the first row
 * bound, by checking which of its G4, G8 and F12 cells hold "—". That choice is kept in adapter
 * fields and used for every later row. The window slides right: each skipped column is hidden
 * through its LinearLayout, and one more column from the MS60–MS65 end takes its place. Nothing in
 * this class resets the choice, so a list with a different layout needs a new adapter.
 */
package com.dallenex.monedas.ADAPTADORES;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenex.monedas.POJOS.POJO_PRECIO_LIBRO;
import com.dallenex.monedas.R;

import java.util.List;

public class RV_Precios_Libro extends RecyclerView.Adapter<RV_Precios_Libro.lista_precios_VH> {

    List<POJO_PRECIO_LIBRO> lista_precios;
    Activity activity;

    boolean g4;
    boolean g8;
    boolean f12;
    boolean vf20;
    boolean xf40;
    boolean ms60;
    boolean ms63;
    boolean ms65;

    /**
     * contador is 1 until the first bind and 2 after it; contador2 is the number of leading grade
     * columns skipped, from 0 to 3.
     */
    int contador = 1;
    int contador2 = 0;

    public RV_Precios_Libro(List<POJO_PRECIO_LIBRO> lista_precios, Activity activity){
        this.lista_precios = lista_precios;
        this.activity = activity;
    }

    @NonNull
    @Override
    public lista_precios_VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cv_lista_precios_libro,parent,false);
        return new lista_precios_VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull lista_precios_VH holder, int position){

        // Of these locals, only g4, g8 and f12 are used, by the first-row check below. The setText
        // calls read the item again.
        String min = lista_precios.get(position).getMin();
        String g4 = lista_precios.get(position).getG4();
        String g8 = lista_precios.get(position).getG8();
        String f12 = lista_precios.get(position).getF12();
        String vf20 = lista_precios.get(position).getVf20();
        String xf40 = lista_precios.get(position).getXf40();
        String ms60 = lista_precios.get(position).getMs60();
        String ms63 = lista_precios.get(position).getMs63();
        String ms65 = lista_precios.get(position).getMs65();

        // The first bound row decides which price columns are shown for the whole list
        if(contador == 1){
            // These checks run in order and the last match wins. A first row with "—" only in G8
            // sets contador2 to 2, and one with "—" in G4 and F12 sets 3. G4, G8 and F12 of that
            // row must be non-null, because equals is called on them.
            if (g4.equals("—")){
                 contador2 = 1;
            }

            if (g8.equals("—")){
                 contador2 = 2;

            }

            if (f12.equals("—")){

                 contador2 = 3;

            }

            // After this, later binds skip the check even if their cells differ.
            contador = 2;
        }

        // Year and minimum are written in every case, and nothing in this adapter hides ll1, ll2,
        // ll6 or ll7.
        holder.tv1.setText(lista_precios.get(position).getAno());
        holder.tv2.setText(lista_precios.get(position).getMin());

        // Views hidden in one case are never made visible again. This works because contador2 does
        // not change after the first bind, so every reused holder gets the same columns.
        switch (contador2){

            // No leading "—": G4 to XF40 are shown, and the MS60, MS63 and MS65 columns are
            // hidden.
            case 0:
                holder.tv3.setText(lista_precios.get(position).getG4());
                holder.tv4.setText(lista_precios.get(position).getG8());
                holder.tv5.setText(lista_precios.get(position).getF12());
                holder.tv6.setText(lista_precios.get(position).getVf20());
                holder.tv7.setText(lista_precios.get(position).getXf40());

                holder.ll8.setVisibility(View.GONE);
                holder.ll9.setVisibility(View.GONE);
                holder.ll10.setVisibility(View.GONE);

                break;
            // G4 is hidden, G8 to MS60 are shown, and MS63 and MS65 are hidden.
            case 1:

                holder.ll3.setVisibility(View.GONE);
                holder.tv4.setText(lista_precios.get(position).getG8());
                holder.tv5.setText(lista_precios.get(position).getF12());
                holder.tv6.setText(lista_precios.get(position).getVf20());
                holder.tv7.setText(lista_precios.get(position).getXf40());
                holder.tv8.setText(lista_precios.get(position).getMs60());

                holder.ll9.setVisibility(View.GONE);
                holder.ll10.setVisibility(View.GONE);

                break;
            // G4 and G8 are hidden, F12 to MS63 are shown, and only MS65 is hidden.
            case 2:

                holder.ll3.setVisibility(View.GONE);
                holder.ll4.setVisibility(View.GONE);
                holder.tv5.setText(lista_precios.get(position).getF12());
                holder.tv6.setText(lista_precios.get(position).getVf20());
                holder.tv7.setText(lista_precios.get(position).getXf40());
                holder.tv8.setText(lista_precios.get(position).getMs60());
                holder.tv9.setText(lista_precios.get(position).getMs63());

                holder.ll10.setVisibility(View.GONE);

                break;

            // G4, G8 and F12 are hidden and VF20 to MS65 are shown, so all three MS columns
            // appear.
            case 3:

                holder.ll3.setVisibility(View.GONE);
                holder.ll4.setVisibility(View.GONE);
                holder.ll5.setVisibility(View.GONE);
                holder.tv6.setText(lista_precios.get(position).getVf20());
                holder.tv7.setText(lista_precios.get(position).getXf40());
                holder.tv8.setText(lista_precios.get(position).getMs60());
                holder.tv9.setText(lista_precios.get(position).getMs63());
                holder.tv10.setText(lista_precios.get(position).getMs65());

                break;


            // Not reached, since this class only sets contador2 to values from 0 to 3.
            default:
                break;
        }







    }

    @Override
    public int getItemCount(){

        return lista_precios.size();

    }

    /**
     * The switch treats each llN as the container of the column whose value goes in tvN, so hiding
     * ll3 removes the G4 column.
     */
    public static class lista_precios_VH extends RecyclerView.ViewHolder{

        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
        TextView tv6;
        TextView tv7;
        TextView tv8;
        TextView tv9;
        TextView tv10;

        LinearLayout ll1;
        LinearLayout ll2;
        LinearLayout ll3;
        LinearLayout ll4;
        LinearLayout ll5;
        LinearLayout ll6;
        LinearLayout ll7;
        LinearLayout ll8;
        LinearLayout ll9;
        LinearLayout ll10;

        public lista_precios_VH(@NonNull View itemView) {
            super(itemView);

            tv1 = itemView.findViewById(R.id.tv_precio_libro_1);
            tv2 = itemView.findViewById(R.id.tv_precio_libro_2);
            tv3 = itemView.findViewById(R.id.tv_precio_libro_3);
            tv4 = itemView.findViewById(R.id.tv_precio_libro_4);
            tv5 = itemView.findViewById(R.id.tv_precio_libro_5);
            tv6 = itemView.findViewById(R.id.tv_precio_libro_6);
            tv7 = itemView.findViewById(R.id.tv_precio_libro_7);
            tv8 = itemView.findViewById(R.id.tv_precio_libro_8);
            tv9 = itemView.findViewById(R.id.tv_precio_libro_9);
            tv10 = itemView.findViewById(R.id.tv_precio_libro_10);

            ll1 = itemView.findViewById(R.id.lly_precio_libro1);
            ll2 = itemView.findViewById(R.id.lly_precio_libro2);
            ll3 = itemView.findViewById(R.id.lly_precio_libro3);
            ll4 = itemView.findViewById(R.id.lly_precio_libro4);
            ll5 = itemView.findViewById(R.id.lly_precio_libro5);
            ll6 = itemView.findViewById(R.id.lly_precio_libro6);
            ll7 = itemView.findViewById(R.id.lly_precio_libro7);
            ll8 = itemView.findViewById(R.id.lly_precio_libro8);
            ll9 = itemView.findViewById(R.id.lly_precio_libro9);
            ll10 = itemView.findViewById(R.id.lly_precio_libro10);




        }
    }




}
