/*
 * RecyclerView adapter that shows each coin in a list as a card with its image, name, year,
 * material and quantity, and opens the Detalles screen when a card is tapped. onCreateViewHolder
 * inflates the card layout, the moneda_VH constructor looks up its child views once, and
 * onBindViewHolder fills them from the POJO at the bound position and attaches the click handler.
 * The page number and search text given to the constructor are not shown on screen; they are
 * passed unchanged to Detalles with the coin id and its position.
 */
package com.dallenex.monedas.ADAPTADORES;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenex.monedas.POJOS.POJO_Moneda;
import com.dallenex.monedas.R;
import com.dallenex.monedas.ui.Detalles.Detalles;

import java.util.List;

public class Rv_Adaptador extends RecyclerView.Adapter<Rv_Adaptador.moneda_VH>{

    /**
     * The caller's list is stored by reference, so getItemCount and every bind read its current
     * contents.
     */
    List<POJO_Moneda> lista_moneda;
    Activity actividad;
    /**
     * pagina and datoBuscar are only passed on as Intent extras in LanzarDetalleMoneda.
     */
    int pagina;
    String datoBuscar;

    public Rv_Adaptador(List<POJO_Moneda> lista_moneda, Activity actividad, int pagina, String datoBuscar) {
        this.pagina=pagina;
        this.datoBuscar=datoBuscar;
        this.actividad =  actividad;
        this.lista_moneda = lista_moneda;
    }

    public static class moneda_VH extends RecyclerView.ViewHolder {

        TextView tv_precio;
        CardView cv_moneda;
        ImageView iv_moneda;
        TextView tv_nombre;
        TextView tv_ano;
        TextView tv_material;
        ImageView imv_cantidad;
        TextView tv_cantidad;
        EditText etbuscar;

        //ITEMS DEL CV
        public moneda_VH(View vista_moneda) {
            super(vista_moneda);
            tv_precio = (TextView) vista_moneda.findViewById(R.id.cv_tv_valor);
            cv_moneda = (CardView) vista_moneda.findViewById(R.id.cv_grid_moneda);
            iv_moneda = (ImageView) vista_moneda.findViewById(R.id.cv_grid_img_moneda);
            tv_nombre = (TextView) vista_moneda.findViewById(R.id.cv_grid_moneda_mombre);
            tv_ano = (TextView) vista_moneda.findViewById(R.id.cv_grid_moneda_ano);
            tv_material = (TextView) vista_moneda.findViewById(R.id.cv_grid_moneda_material);
            imv_cantidad = (ImageView) vista_moneda.findViewById(R.id.imv_cantidad);
            tv_cantidad = (TextView) vista_moneda.findViewById(R.id.tv_cv_cantidad);
            etbuscar=(EditText)vista_moneda.findViewById(R.id.et_buscar);
        }
    }

    @Override
    public moneda_VH onCreateViewHolder(ViewGroup parent, int viewType) {

        View vista_moneda = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cv_grid_detalle_album_colecciones, parent, false);
        return new moneda_VH(vista_moneda);
    }

    @Override
    public void onBindViewHolder(moneda_VH holder, final int position) {

        Uri imageUri = Uri.parse("android.resource://com.dallenex.monedas/drawable/"
                + lista_moneda.get(position).getImagen_moneda());
        holder.iv_moneda.setImageURI(imageUri);
        holder.tv_nombre.setText(lista_moneda.get(position).getNombre());
        String ano = String.valueOf(lista_moneda.get(position).getAno());
        String material = lista_moneda.get(position).getMaterial();
        holder.tv_ano.setText(""+ano);
        holder.tv_material.setText(""+material);

        // Both branches set visibility because holders are recycled and may still carry the
        // previous coin's state; INVISIBLE keeps the icon's space so the card layout does not
        // shift.
        if (lista_moneda.get(position).getCantidad() <= 0) {
            holder.imv_cantidad.setVisibility(View.INVISIBLE);
        } else {
            holder.imv_cantidad.setVisibility(View.VISIBLE);
        }
        // String.valueOf is needed because setText with an int would be read as a resource id; the
        // count is shown even when it is zero or negative.
        holder.tv_cantidad.setText(String.valueOf(lista_moneda.get(position).getCantidad()));

        // Each bind replaces the card's listener, and the new listener captures this bind's
        // position.
        holder.cv_moneda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int idMoneda = lista_moneda.get(position).getId();
                LanzarDetalleMoneda(idMoneda,position,pagina,datoBuscar);
            }
        });
    }


    private void LanzarDetalle() {
        Intent intent = new Intent(actividad, Detalles.class);
        actividad.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return lista_moneda.size();
    }

    /**
     * The extra keys "pagina", "id_moneda", "posicionRV" and "datoBuscar" must match what Detalles
     * reads; i is the adapter position of the tapped card.
     */
    private void LanzarDetalleMoneda(int idMoneda, int i,int pagina, String datoBuscar) {
        Intent intent = new Intent(actividad, Detalles.class);
        intent.putExtra("pagina",pagina);
        intent.putExtra("id_moneda",idMoneda);
        intent.putExtra("posicionRV",i);
        intent.putExtra("datoBuscar",datoBuscar);
        actividad.startActivity(intent);
    }


}
