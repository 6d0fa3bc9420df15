/*
 * Lists prices from POJO_PRECIO_USUARIOS items, each row showing a quality label, a price and a
 * description. Rows whose getOtros2() is not empty are collapsed. The other rows get their price
 * formatted for the es-MX locale with ".00" appended. A price of 989898 shows the word "Precio"
 * instead of a figure, and quality code 11 shows "Calidad".
 */
package com.dallenex.monedas.ADAPTADORES;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenex.monedas.POJOS.POJO_PRECIO_USUARIOS;
import com.dallenex.monedas.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class RV_Precios_Usuarios extends RecyclerView.Adapter<RV_Precios_Usuarios.lista_precios_VH>{
    /**
     * The caller's list itself, read again on every bind.
     */
    List<POJO_PRECIO_USUARIOS> lista_precios;
    Activity activity;



    public RV_Precios_Usuarios(List<POJO_PRECIO_USUARIOS> lista_precios, Activity activity) {
        this.lista_precios = lista_precios;
        this.activity = activity;
    }

    @NonNull
    @Override
    public lista_precios_VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        View view;
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cv_lista_precios_usuarios,parent,false);
        return new lista_precios_VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull lista_precios_VH holder, int position){

        // Only rows whose getOtros2() is empty show their data. Any other row hides all three text
        // views, so a reused row shows them again.
        if(lista_precios.get(position).getOtros2().equals("")){
            holder.tv_precios_usuarios_calidad.setVisibility(View.VISIBLE);
            holder.tv_precios_usuarios_precio.setVisibility(View.VISIBLE);
            holder.tv_precios_usuarios_desc.setVisibility(View.VISIBLE);

            // The price is an int, so the fraction is always the literal ".00"; for example, 12500
            // becomes "$ 12,500.00".
            int num = lista_precios.get(position).getPrecio();
            // A new NumberFormat is built on every bind; the es-MX locale groups thousands with
            // commas.
            NumberFormat numberFormat = NumberFormat.getInstance(new Locale("ES","MX"));

            holder.tv_precios_usuarios_precio.setText("$ " + numberFormat.format(num) + ".00");
            holder.tv_precios_usuarios_desc.setText(lista_precios.get(position).getDesc());
            // This check runs after the price text is set and overwrites it, so the order of these
            // lines matters.
            if(lista_precios.get(position).getPrecio() == 989898){
                holder.tv_precios_usuarios_precio.setText("Precio");
            }

            // getCalidad() must be a numeric string, because Integer.valueOf throws
            // NumberFormatException on anything else. Codes 0–7 are grades from proof down to
            // poor, 11 shows "Calidad", and 10 or any other value clears the label.
            switch (Integer.valueOf(lista_precios.get(position).getCalidad())){

                case 0:
                    holder.tv_precios_usuarios_calidad.setText("PF Proof");
                    break;
                case 1:
                    holder.tv_precios_usuarios_calidad.setText("UNC Sin Circular");
                    break;
                case 2:
                    holder.tv_precios_usuarios_calidad.setText("XF Extra Fino");
                    break;
                case 3:
                    holder.tv_precios_usuarios_calidad.setText("VF Muy fino");
                    break;
                case 4:
                    holder.tv_precios_usuarios_calidad.setText("F Fino");
                    break;
                case 5:
                    holder.tv_precios_usuarios_calidad.setText("VG Muy buena");
                    break;
                case 6:
                    holder.tv_precios_usuarios_calidad.setText("G Buena");
                    break;
                case 7:
                    holder.tv_precios_usuarios_calidad.setText("P Pobre");
                    break;
                // Code 10 clears the label the same way the default does; listing it does not
                // change the result.
                case 10:
                    holder.tv_precios_usuarios_calidad.setText("");
                    break;
                case 11:
                    holder.tv_precios_usuarios_calidad.setText("Calidad");
                    break;
                default:
                    holder.tv_precios_usuarios_calidad.setText("");
                    break;

            }

        }else{
            // GONE removes the views' space as well as hiding them. Their old text is left in
            // place but not shown until the row is rebound with an empty getOtros2().
            holder.tv_precios_usuarios_calidad.setVisibility(View.GONE);
            holder.tv_precios_usuarios_precio.setVisibility(View.GONE);
            holder.tv_precios_usuarios_desc.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount(){
        return lista_precios.size();
    }

    /**
     * The holder looks up the three text views once per inflated row, so binding only sets text
     * and visibility.
     */
    public static class lista_precios_VH extends RecyclerView.ViewHolder{

        TextView tv_precios_usuarios_calidad;
        TextView tv_precios_usuarios_precio;
        TextView tv_precios_usuarios_desc;

        Spinner sp;

        public lista_precios_VH(@NonNull View itemView) {
            super(itemView);

            tv_precios_usuarios_calidad = itemView.findViewById(R.id.tv_precio_usuarios_calidad);
            tv_precios_usuarios_precio = itemView.findViewById(R.id.tv_precio_usuarios_precio);
            tv_precios_usuarios_desc = itemView.findViewById(R.id.tv_precio_usuarios_desc);

        }
    }
}
