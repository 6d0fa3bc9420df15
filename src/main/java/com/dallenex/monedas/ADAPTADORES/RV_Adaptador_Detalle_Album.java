/*
 * Binds a list of POJO_Moneda items into grid cards that show an image looked up by drawable name,
 * the coin name and its owned count, with the year and material rows hidden. Tapping a card opens
 * the Detalles activity. The launch passes the page number and search text given to the
 * constructor, plus the coin id and the row position. The constructor stores the caller's list
 * itself rather than a copy, so the caller must notify the adapter after changing it.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenex.monedas.POJOS.POJO_Moneda;
import com.dallenex.monedas.R;
import com.dallenex.monedas.ui.Detalles.Detalles;

import java.util.List;

public class RV_Adaptador_Detalle_Album extends RecyclerView.Adapter<RV_Adaptador_Detalle_Album.moneda_VH>{

    List<POJO_Moneda> lista_moneda;

    Activity actividad;

    /**
     * Neither value affects binding; both are only forwarded as extras when a card is tapped.
     */
    int pagina;
    String datoBuscar;

    public RV_Adaptador_Detalle_Album(List<POJO_Moneda> lista_moneda, Activity actividad, int pagina, String datoBuscar) {
        this.pagina = pagina;
        this.datoBuscar = datoBuscar;
        this.actividad = actividad;
        this.lista_moneda = lista_moneda;
    }

    @NonNull
    @Override
    public moneda_VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        View view_moneda;

        // The parent is passed to get layout parameters, but attachToRoot is false because
        // RecyclerView attaches the card itself.
        view_moneda = LayoutInflater.from(parent.getContext()).inflate(R.layout.cv_grid_detalle_album_colecciones,parent,false);

        return new moneda_VH(view_moneda);
    }

    @Override
    public void onBindViewHolder(@NonNull moneda_VH holder, final int position){

        Uri uri = Uri.parse("android.resource://com.dallenex.monedas/drawable/" + lista_moneda.get(position).getImagen_moneda());

        holder.iv_moneda.setImageURI(uri);
        holder.tv_nombre.setText(lista_moneda.get(position).getNombre());
        // Year, material and their labels are hidden on every bind, leaving only image, name and
        // count on the card.
        holder.tv_ano.setVisibility(View.GONE);
        holder.tv_material.setVisibility(View.GONE);

        holder.lbl_material.setVisibility(View.GONE);
        holder.lbl_ano.setVisibility(View.GONE);

        // Both branches set visibility because holders are reused. INVISIBLE keeps the badge's
        // space, so cards with and without stock keep the same layout. A count of 0 or below hides
        // the badge, but its number is still written below.
        if(lista_moneda.get(position).getCantidad() <= 0){
            holder.imv_cantidad.setVisibility(View.INVISIBLE);
        }else{
            holder.imv_cantidad.setVisibility(View.VISIBLE);
        }

        holder.tv_cantidad.setText(String.valueOf(lista_moneda.get(position).getCantidad()));

        // The listener captures the position at bind time and is replaced on each rebind.
        holder.cv_moneda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LanzarDetalleMoneda(lista_moneda.get(position).getId(), position);
            }
        });

    }


    @Override
    public int getItemCount(){
        return lista_moneda.size();
    }


    /**
     * Builds an explicit intent to Detalles with the extras "pagina", "id_moneda", "posicionRV"
     * and "datoBuscar"; Detalles must read these same keys.
     */
    private void LanzarDetalleMoneda(int id, int posicion_rv) {

        Intent intent_detalle_moneda = new Intent(actividad, Detalles.class);

        intent_detalle_moneda.putExtra("pagina", pagina);
        intent_detalle_moneda.putExtra("id_moneda", id);
        intent_detalle_moneda.putExtra("posicionRV", posicion_rv);
        intent_detalle_moneda.putExtra("datoBuscar", datoBuscar);

        actividad.startActivity(intent_detalle_moneda);

    }


    /**
     * Looks up each child view once when a card is inflated, so binding only sets values.
     */
    public static class moneda_VH extends RecyclerView.ViewHolder{

        CardView cv_moneda;

        ImageView iv_moneda;
        TextView tv_nombre;
        TextView tv_ano;
        TextView tv_material;
        TextView tv_precio;

        ImageView imv_cantidad;
        TextView tv_cantidad;

        EditText etbuscar;

        TextView lbl_ano;
        TextView lbl_material;


        public moneda_VH(@NonNull View itemView) {
            super(itemView);

            tv_precio  = itemView.findViewById(R.id.cv_tv_valor);
            cv_moneda = itemView.findViewById(R.id.cv_grid_moneda);

            iv_moneda = itemView.findViewById(R.id.cv_grid_img_moneda);
            tv_nombre = itemView.findViewById(R.id.cv_grid_moneda_mombre);
            tv_ano = itemView.findViewById(R.id.cv_grid_moneda_ano);
            tv_material = itemView.findViewById(R.id.cv_grid_moneda_material);

            imv_cantidad = itemView.findViewById(R.id.imv_cantidad);
            tv_cantidad = itemView.findViewById(R.id.tv_cv_cantidad);

            etbuscar = itemView.findViewById(R.id.et_buscar);

            lbl_ano = itemView.findViewById(R.id.lbl_ano);
            lbl_material = itemView.findViewById(R.id.lbl_material);

        }
    }

}
