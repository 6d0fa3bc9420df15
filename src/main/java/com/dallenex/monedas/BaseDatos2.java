/*
 * Opens the bundled Monedas.db through SQLiteAssetHelper and brings an installed copy up to
 * version 8 in onUpgrade. That method is a chain of blocks guarded by oldVersion < n and placed in
 * rising order, so an old database runs every block above its version in turn. The first block
 * splits owned quantities into per-copy rows of TMonedasAno, the next adds collections and tags
 * coins with them, and later ones add columns and coins. The version 5 block calls two private
 * helpers: AgregarMonedas20Ingles adds coins to TMonedas and TMonedasEN, and
 * ActualizarColecciones, called last, totals owned quantities per collection.
 */
package com.dallenex.monedas;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Extends the asset helper, which copies the shipped database on first use, so the schema and data
 * changes written in code here all live in onUpgrade; no onCreate is defined in this class.
 */
public class BaseDatos2 extends SQLiteAssetHelper{

    /**
     * Version handed to the helper; an installed database with a lower stored version gets
     * onUpgrade with this as newVersion. Raising it needs a new oldVersion < n block at the end of
     * onUpgrade, or the bump only records the new number.
     */
    private static final int DATABASE_VERSION =8;
    /**
     * File name of the database; the asset helper looks for a file of this name among the app's
     * assets, under assets/databases, to copy on first open.
     */
    private static final String DATABASE_NAME ="Monedas.db" ;
    /**
     * Table made in the version 4 step with one row per owned copy of a coin; ID_MONEDA holds the
     * value read from the first column of the TMonedas row the copy came from.
     */
    private static final String TABLA_MONEDASANO="TMonedasAno";
    private static final String MONEDAS_ANO_ID="ID";
    private static final String MONEDAS_ANO_ID_MONEDA="ID_MONEDA";
    private static final String ANO="ANO";
    /**
     * OTRO1 is left empty by the version 4 inserts and set to 0 on every existing row by the
     * version 6 step.
     */
    private static final String OTRO1="OTRO1";
    private static final String OTRO2="OTRO2";
    /**
     * SQL run once by the version 4 step. SQLite takes column affinity from the type name:
     * INTTEGER contains INT and so gets integer affinity, while STRING matches none of the rules
     * and gets numeric affinity, so text that reads as a number is stored as a number. ID, being
     * INTEGER PRIMARY KEY, aliases the rowid and is filled automatically when an insert leaves it
     * out, as every insert into this table does.
     */
    public static final String CREAR_TABLA_MONEDASANO = "CREATE TABLE "
            + TABLA_MONEDASANO + " (" + MONEDAS_ANO_ID + " INTEGER PRIMARY KEY NOT NULL, "
            + MONEDAS_ANO_ID_MONEDA + " INTEGER  , "
            + ANO + " INTEGER , "
            + OTRO1 + " INTTEGER , "
            + OTRO2 + " STRING "
            +")";
    /**
     * Collections table made in the version 5 step; each coin in TMonedas links to one of its rows
     * through TMonedas.ID_COLECCIONES, and the default 0 there matches no row here, so
     * ActualizarColecciones skips such coins.
     */
    private static final String TABLA_COLECCIONES="TMonedasColecciones";
    private static final String MONEDAS_COLECCIONES_ID="ID";
    private static final String MONEDAS_COLECCIONES_NOMBRE="NOMBRE";
    private static final String MONEDAS_COLECCIONES_DESCRIPCION="DESCRIPCION";
    /**
     * Running total of owned coins in the collection; inserted as 0 and filled by
     * ActualizarColecciones.
     */
    private static final String MONEDAS_COLECCIONES_CANTIDAD="CANTIDAD";
    /**
     * Same column name, OTRO1, as in TMonedasAno; here it holds one text value per collection,
     * such as "m1058r", written in the version 5 step.
     */
    private static final String OTRO_COLECCIONES="OTRO1";


    /**
     * Run once in the version 5 step, before any collection is inserted; the same affinity rules
     * as in the table above apply to its INTTEGER and STRING columns.
     */
    public static final String CREAR_TABLA_COLECCIONES = "CREATE TABLE "
            + TABLA_COLECCIONES + " (" + MONEDAS_COLECCIONES_ID + " INTEGER PRIMARY KEY NOT NULL, "
            + MONEDAS_COLECCIONES_NOMBRE + " STRING  , "
            + MONEDAS_COLECCIONES_DESCRIPCION + " STRING , "
            + MONEDAS_COLECCIONES_CANTIDAD + " INTTEGER , "
            + OTRO_COLECCIONES + " STRING "
            +")";
    /**
     * A null cursor factory selects the default one; the version passed here decides which
     * onUpgrade blocks a given install runs.
     */
    public BaseDatos2(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    /**
     * Receives the stored version as oldVersion. The blocks are not else-if: a database at version
     * 3 runs the < 4, < 5, < 6, < 7 and < 8 blocks in that order, while one at version 7 runs only
     * the last. Later blocks rely on earlier ones, such as the version 8 copy needing the column
     * added at version 6, so new steps belong at the end. Only the version 8 block catches
     * exceptions; one thrown anywhere else leaves onUpgrade early.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Splits each owned coin into copy rows and adds two coins. It runs before the version 5
        // block, so the two coins inserted here read ID_COLECCIONES as the default 0 once that
        // column is added.
        if(oldVersion < 4) {
            int i = 0;
            // The table must exist before the copy loop below inserts into it; because the
            // statement has no IF NOT EXISTS, it throws on a database that already holds the
            // table.
            db.execSQL(CREAR_TABLA_MONEDASANO);
            String ano = "";
            // Only coins with a quantity of at least 1 are read, so unowned coins produce no copy
            // rows.
            Cursor c = db.rawQuery("SELECT * FROM TMonedas WHERE CANTIDAD>=" + 1, null);
            if (c.moveToFirst()) {
                do {
                    ContentValues values = new ContentValues();
                    // Reads by position: whatever sits in column 0 is stored as ID_MONEDA, so this
                    // relies on the column order of TMonedas.
                    i = c.getInt(0);
                    // Column 2 is read as text and stored in ANO, whose integer affinity turns
                    // numeric text into an integer, e.g. "1995" becomes 1995; non-numeric text
                    // stays text.
                    ano = c.getString(2);

                    // one row per owned copy of the coin
                    int j = c.getInt(12);
                    // The same ContentValues serves every insert for this coin; insert does not
                    // change it, so each copy row carries the same two fields and gets its own
                    // rowid.
                    values.put(MONEDAS_ANO_ID_MONEDA, i);
                    values.put(ANO, ano);
                    // A j of 3 inserts three identical rows; a j of 0 or less inserts none.
                    for (int k = 0; k < j; k++) {
                        db.insert(TABLA_MONEDASANO, null, values);
                    }
                } while (c.moveToNext());
            }
            c.close();

            // No ID is given, so SQLite assigns the next rowid of TMonedas, and no ID_COLECCIONES
            // either, because that column does not exist until the version 5 step.
            ContentValues values1 = new ContentValues();
            values1.put("NOMBRE", "20 Pesos");
            values1.put("PAIS", "Puerto de Veracruz");
            values1.put("ANO_DESM", "20");
            values1.put("MATERIAL", "Parte central: Aleación de alpaca plateada, " + "Anillo perimétrico: Aleación de bronce-aluminio.");
            values1.put("FORMA", "Dodecágono (12 lados) 30mm");
            values1.put("VALOR", "");
            values1.put("ANO_FAB", 2020);
            values1.put("ANVERSO", "Al centro, el Escudo Nacional en relieve escultórico, con la leyenda " + "ESTADOS UNIDOS MEXICANOS formando el semicírculo superior.");
            values1.put("REVERSO", "Se muestra una composición que hace referencia a la fundación de la Villa Rica de " +
                    "la Vera Cruz en abril de 1519. Hacia el lado izquierdo, se muestra una embarcación del " +
                    "siglo XVI sobre una estilización de las olas del mar, y hacia la derecha, el perfil del Antiguo Palacio " +
                    "del Ayuntamiento, actual Palacio Municipal. Encima de dicho edificio, como novedad, se encuentra un nuevo " +
                    "elemento de seguridad, la imagen latente, compuesta por el numeral veinte. A la izquierda, arriba de la embarcación" +
                    " y cerca del borde del núcleo, se aprecia el micro texto 500 VERACRUZ y debajo la ceca de la Casa de Moneda de México, Mo." +
                    " En el contorno del campo luce la leyenda 500 AÑOS DE LA FUNDACIÓN DE LA CIUDAD Y PUERTO DE VERACRUZ." +
                    " Finalmente, en el exergo de la moneda y abarcando tanto el arillo perimétrico como parte del núcleo, se muestra " +
                    "la denominación $20, y los años “1519-2019” se encuentran a la izquierda.");
            values1.put("PESO", "12.67grs");
            values1.put("OBSERV", "Moneda conmemorativa de los 500 años de la fundación de la ciudad y puerto de Veracruz, familia C1 ");
            values1.put("CANTIDAD", 0);
            values1.put("IDFOTO", "m1120");
            values1.put("CIRCULACION", "SI");
            values1.put("ALINEACION", "Doble Sentido");
            // MK is "---" rather than a number, so none of the MK=? matches in the version 5 step
            // reach this row.
            values1.put("MK", "---");
            values1.put("OTRO", "");
            db.insert("TMonedas", null, values1);


            // Built and inserted the same way as the coin above, with its own rowid.
            ContentValues values2 = new ContentValues();
            values2.put("NOMBRE", "20 Pesos");
            values2.put("PAIS", "Emiliano Zapata");
            values2.put("ANO_DESM", "20");
            values2.put("MATERIAL", "Parte central: Aleación de alpaca plateada, " + "Anillo perimétrico: Aleación de bronce-aluminio.");
            values2.put("FORMA", "Dodecágono (12 lados) 30mm");
            values2.put("VALOR", "");
            values2.put("ANO_FAB", 2021);
            values2.put("ANVERSO", "Al centro, el Escudo Nacional en relieve escultórico, con la leyenda " + "ESTADOS UNIDOS MEXICANOS formando el semicírculo superior.");
            values2.put("REVERSO", "Al centro, el Escudo Nacional en relieve escultórico, con la leyenda " +
                    "ESTADOS UNIDOS MEXICANOS formando el semicírculo superior.\n" +
                    "Reverso:La imagen de Emiliano Zapata, con la frase “TIERRA Y LIBERTAD” y en el fondo un campesino arando la tierra");
            values2.put("PESO", "12.67grs");
            values2.put("OBSERV", "Moneda conmemorativa al centenario luctuoso de Emiliano Zapata C1 ");
            values2.put("CANTIDAD", 0);
            values2.put("IDFOTO", "m1121");
            values2.put("CIRCULACION", "SI");
            values2.put("ALINEACION", "Doble Sentido");
            values2.put("MK", "---");
            values2.put("OTRO", "");
            db.insert("TMonedas", null, values2);

            // Sets VALOR to "Actualidad" on seven coins by ID, reusing one ContentValues for every
            // call. Each call writes the same value to a different ID, so their order does not
            // matter, and an ID with no row makes update return 0 instead of failing.
            ContentValues values3 = new ContentValues();
            String[] argumentos = {"1039"};
            String[] argumentos1 = {"1040"};
            String[] argumentos2 = {"1041"};
            String[] argumentos3 = {"745"};
            String[] argumentos4 = {"747"};
            String[] argumentos5 = {"765"};
            String[] argumentos6 = {"772"};
            values3.put("VALOR","Actualidad");
            db.update("TMonedas", values3, "ID=?", argumentos);
            db.update("TMonedas", values3, "ID=?", argumentos1);
            db.update("TMonedas", values3, "ID=?", argumentos2);
            db.update("TMonedas", values3, "ID=?", argumentos3);
            db.update("TMonedas", values3, "ID=?", argumentos5);
            db.update("TMonedas", values3, "ID=?", argumentos6);
            db.update("TMonedas", values3, "ID=?", argumentos4);

        }
        // Adds collections. The new column on TMonedas comes first, because AgregarMonedas20Ingles
        // and the tagging updates below write ID_COLECCIONES and ActualizarColecciones, called at
        // the end, reads it.
        if(oldVersion < 5) {
            // Existing rows, including the two inserted in the version 4 step, read the default 0
            // and belong to no collection until an update below tags them. The column is appended
            // last, which is where ActualizarColecciones reads it by position.
            db.execSQL("ALTER TABLE TMonedas ADD COLUMN ID_COLECCIONES INTEGER DEFAULT 0");
            db.execSQL(CREAR_TABLA_COLECCIONES);
            // Runs after the ALTER, so TMonedas accepts the three coins it tags with
            // ID_COLECCIONES 2, and before the tagging below, which reaches its "900_2" coin by
            // MK.
            AgregarMonedas20Ingles(db);

            // The table is new and empty, so the five inserts get rowids 1 to 5 in the order
            // written here, and the ID_COLECCIONES values 1 to 5 used below depend on that order.
            // This first row becomes collection 1, tagged by the 37 MK updates of values10, which
            // matches its "37 Monedas".
            ContentValues values1 = new ContentValues();
            values1.put(MONEDAS_COLECCIONES_NOMBRE, "5 Pesos Centenario y Bicentenario");
            values1.put(MONEDAS_COLECCIONES_DESCRIPCION, "37 Monedas");
            values1.put(MONEDAS_COLECCIONES_CANTIDAD, 0);
            values1.put(OTRO_COLECCIONES, "m1058r");
            db.insert(TABLA_COLECCIONES, null, values1);

            ContentValues values2 = new ContentValues();
            values2.put(MONEDAS_COLECCIONES_NOMBRE, "20 Pesos Serie Bimetalica");
            // 18 matches the members of collection 2 at this point: the 15 update calls of values9
            // plus the three coins AgregarMonedas20Ingles inserts with ID_COLECCIONES 2. The
            // version 8 step adds four more and rewrites this to 22.
            values2.put(MONEDAS_COLECCIONES_DESCRIPCION, "18 Monedas");
            values2.put(MONEDAS_COLECCIONES_CANTIDAD, 0);
            values2.put(OTRO_COLECCIONES, "m1121r");
            db.insert(TABLA_COLECCIONES, null, values2);

            ContentValues values3 = new ContentValues();
            values3.put(MONEDAS_COLECCIONES_NOMBRE, "100 Pesos escudos de los Estados");
            values3.put(MONEDAS_COLECCIONES_DESCRIPCION, "32 Monedas");
            values3.put(MONEDAS_COLECCIONES_CANTIDAD, 0);
            values3.put(OTRO_COLECCIONES, "m900r");
            db.insert(TABLA_COLECCIONES, null, values3);

            ContentValues values4 = new ContentValues();
            values4.put(MONEDAS_COLECCIONES_NOMBRE, "100 Pesos 2da fase de los Estados");
            values4.put(MONEDAS_COLECCIONES_DESCRIPCION, "32 Monedas");
            values4.put(MONEDAS_COLECCIONES_CANTIDAD, 0);
            values4.put(OTRO_COLECCIONES, "m914r");
            db.insert(TABLA_COLECCIONES, null, values4);

            ContentValues values5 = new ContentValues();
            values5.put(MONEDAS_COLECCIONES_NOMBRE, "Monedas 70-80s");
            values5.put(MONEDAS_COLECCIONES_DESCRIPCION, "28 Monedas");
            values5.put(MONEDAS_COLECCIONES_CANTIDAD, 0);
            values5.put(OTRO_COLECCIONES, "m653r");
            db.insert(TABLA_COLECCIONES, null, values5);

            // These MK rewrites run before the collection tagging that matches on MK, so a row
            // rewritten here is matched below only by its new MK, not by its old one.
            ContentValues values6 = new ContentValues();
            String[] argumentos = {"827"};
            values6.put("MK", 8272);
            db.update("TMonedas", values6, "ID=?", argumentos);

            ContentValues values7 = new ContentValues();
            String[] argumentos1 = {"928"};
            values7.put("MK", 9282);
            db.update("TMonedas", values7, "ID=?", argumentos1);

            ContentValues values8 = new ContentValues();
            String[] argumentos2 = {"1039"};
            values8.put("MK", 10392);
            db.update("TMonedas", values8, "ID=?", argumentos2);

            // Collection 2, inserted second above. Twelve coins are found by MK and three, at the
            // end, by ID.
            ContentValues values9 = new ContentValues();
            values9.put("ID_COLECCIONES", 2);
            String[] argumentos3 = {"637"};
            String[] argumentos4 = {"638"};
            String[] argumentos5 = {"943"};
            String[] argumentos6 = {"969"};
            String[] argumentos7 = {"970"};
            String[] argumentos8 = {"978"};
            String[] argumentos9 = {"979"};
            String[] argumentos10 = {"986"};
            String[] argumentos11 = {"987"};
            String[] argumentos12 = {"988"};
            String[] argumentos13 = {"989"};
            String[] argumentos14 = {"561"};
            String[] argumentos15 = {"1119"};
            String[] argumentos16 = {"1120"};
            String[] argumentos17 = {"1121"};

            // update binds each argument as text; a value with no matching MK changes no row and
            // raises no error, so a wrong value only leaves a coin untagged.
            db.update("TMonedas", values9, "MK=?", argumentos3);
            db.update("TMonedas", values9, "MK=?", argumentos4);
            db.update("TMonedas", values9, "MK=?", argumentos5);
            db.update("TMonedas", values9, "MK=?", argumentos6);
            db.update("TMonedas", values9, "MK=?", argumentos7);
            db.update("TMonedas", values9, "MK=?", argumentos8);
            db.update("TMonedas", values9, "MK=?", argumentos9);
            db.update("TMonedas", values9, "MK=?", argumentos10);
            db.update("TMonedas", values9, "MK=?", argumentos11);
            db.update("TMonedas", values9, "MK=?", argumentos12);
            db.update("TMonedas", values9, "MK=?", argumentos13);
            db.update("TMonedas", values9, "MK=?", argumentos14);
            // These three are matched by ID instead, which reaches rows whatever their MK holds,
            // including the "---" used for coins inserted in code.
            db.update("TMonedas", values9, "ID=?", argumentos15);
            db.update("TMonedas", values9, "ID=?", argumentos16);
            db.update("TMonedas", values9, "ID=?", argumentos17);


            // Collection 1: 37 update calls, matching its "37 Monedas".
            ContentValues values10 = new ContentValues();
            values10.put("ID_COLECCIONES", 1);
            String[] argumentos18 = {"894"};
            String[] argumentos19 = {"914"};
            String[] argumentos20 = {"920"};
            String[] argumentos21 = {"912"};
            String[] argumentos22 = {"923"};
            String[] argumentos23 = {"927"};
            String[] argumentos24 = {"925"};
            String[] argumentos25 = {"898"};
            String[] argumentos26 = {"896"};
            String[] argumentos27 = {"902"};
            String[] argumentos28 = {"906"};
            String[] argumentos29 = {"931"};
            String[] argumentos30 = {"900"};
            String[] argumentos31 = {"910"};
            String[] argumentos32 = {"908"};
            String[] argumentos33 = {"929"};
            String[] argumentos34 = {"916"};
            String[] argumentos35 = {"904"};
            String[] argumentos36 = {"899"};
            String[] argumentos37 = {"895"};
            String[] argumentos38 = {"901"};
            String[] argumentos39 = {"697"};
            String[] argumentos40 = {"905"};
            String[] argumentos41 = {"903"};
            String[] argumentos42 = {"915"};
            String[] argumentos43 = {"917"};
            String[] argumentos44 = {"918"};
            String[] argumentos45 = {"922"};
            String[] argumentos46 = {"924"};
            String[] argumentos47 = {"930"};
            String[] argumentos48 = {"926"};
            String[] argumentos49 = {"911"};
            String[] argumentos50 = {"909"};
            String[] argumentos51 = {"907"};
            String[] argumentos52 = {"913"};
            String[] argumentos53 = {"928"};
            // The one non-numeric MK here belongs to the special 5 peso coin that
            // AgregarMonedas20Ingles inserted earlier in this step without ID_COLECCIONES, so this
            // update is what places it in collection 1.
            String[] argumentos54 = {"900_2"};
            db.update("TMonedas", values10, "MK=?", argumentos18);
            db.update("TMonedas", values10, "MK=?", argumentos19);
            db.update("TMonedas", values10, "MK=?", argumentos20);
            db.update("TMonedas", values10, "MK=?", argumentos21);
            db.update("TMonedas", values10, "MK=?", argumentos22);
            db.update("TMonedas", values10, "MK=?", argumentos23);
            db.update("TMonedas", values10, "MK=?", argumentos24);
            db.update("TMonedas", values10, "MK=?", argumentos25);
            db.update("TMonedas", values10, "MK=?", argumentos26);
            db.update("TMonedas", values10, "MK=?", argumentos27);
            db.update("TMonedas", values10, "MK=?", argumentos28);
            db.update("TMonedas", values10, "MK=?", argumentos29);
            db.update("TMonedas", values10, "MK=?", argumentos30);
            db.update("TMonedas", values10, "MK=?", argumentos31);
            db.update("TMonedas", values10, "MK=?", argumentos32);
            db.update("TMonedas", values10, "MK=?", argumentos33);
            db.update("TMonedas", values10, "MK=?", argumentos34);
            db.update("TMonedas", values10, "MK=?", argumentos35);
            db.update("TMonedas", values10, "MK=?", argumentos36);
            db.update("TMonedas", values10, "MK=?", argumentos37);
            db.update("TMonedas", values10, "MK=?", argumentos38);
            db.update("TMonedas", values10, "MK=?", argumentos39);
            db.update("TMonedas", values10, "MK=?", argumentos40);
            db.update("TMonedas", values10, "MK=?", argumentos41);
            db.update("TMonedas", values10, "MK=?", argumentos42);
            db.update("TMonedas", values10, "MK=?", argumentos43);
            db.update("TMonedas", values10, "MK=?", argumentos44);
            db.update("TMonedas", values10, "MK=?", argumentos45);
            db.update("TMonedas", values10, "MK=?", argumentos46);
            db.update("TMonedas", values10, "MK=?", argumentos47);
            db.update("TMonedas", values10, "MK=?", argumentos48);
            db.update("TMonedas", values10, "MK=?", argumentos49);
            db.update("TMonedas", values10, "MK=?", argumentos50);
            db.update("TMonedas", values10, "MK=?", argumentos51);
            db.update("TMonedas", values10, "MK=?", argumentos52);
            db.update("TMonedas", values10, "MK=?", argumentos53);
            db.update("TMonedas", values10, "MK=?", argumentos54);


            // Collection 3: 32 update calls, matching its "32 Monedas".
            ContentValues values11 = new ContentValues();
            values11.put("ID_COLECCIONES", 3);
            String[] argumentos55 = {"721"};
            String[] argumentos56 = {"723"};
            String[] argumentos57 = {"725"};
            String[] argumentos58 = {"727"};
            String[] argumentos59 = {"752"};
            String[] argumentos60 = {"729"};
            String[] argumentos61 = {"712"};
            String[] argumentos62 = {"754"};
            String[] argumentos63 = {"713"};
            String[] argumentos64 = {"714"};
            String[] argumentos65 = {"715"};
            String[] argumentos66 = {"716"};
            String[] argumentos67 = {"717"};
            String[] argumentos68 = {"750"};
            String[] argumentos69 = {"748"};
            String[] argumentos70 = {"804"};
            String[] argumentos71 = {"746"};
            String[] argumentos72 = {"744"};
            String[] argumentos73 = {"742"};
            String[] argumentos74 = {"740"};
            String[] argumentos75 = {"738"};
            String[] argumentos76 = {"734"};
            String[] argumentos77 = {"736"};
            String[] argumentos78 = {"803"};
            String[] argumentos79 = {"695"};
            String[] argumentos80 = {"694"};
            String[] argumentos81 = {"693"};
            String[] argumentos82 = {"692"};
            String[] argumentos83 = {"691"};
            String[] argumentos84 = {"690"};
            String[] argumentos85 = {"689"};
            String[] argumentos86 = {"688"};
            db.update("TMonedas", values11, "MK=?", argumentos55);
            db.update("TMonedas", values11, "MK=?", argumentos56);
            db.update("TMonedas", values11, "MK=?", argumentos57);
            db.update("TMonedas", values11, "MK=?", argumentos58);
            db.update("TMonedas", values11, "MK=?", argumentos59);
            db.update("TMonedas", values11, "MK=?", argumentos60);
            db.update("TMonedas", values11, "MK=?", argumentos61);
            db.update("TMonedas", values11, "MK=?", argumentos62);
            db.update("TMonedas", values11, "MK=?", argumentos63);
            db.update("TMonedas", values11, "MK=?", argumentos64);
            db.update("TMonedas", values11, "MK=?", argumentos65);
            db.update("TMonedas", values11, "MK=?", argumentos66);
            db.update("TMonedas", values11, "MK=?", argumentos67);
            db.update("TMonedas", values11, "MK=?", argumentos68);
            db.update("TMonedas", values11, "MK=?", argumentos69);
            db.update("TMonedas", values11, "MK=?", argumentos70);
            db.update("TMonedas", values11, "MK=?", argumentos71);
            db.update("TMonedas", values11, "MK=?", argumentos72);
            db.update("TMonedas", values11, "MK=?", argumentos73);
            db.update("TMonedas", values11, "MK=?", argumentos74);
            db.update("TMonedas", values11, "MK=?", argumentos75);
            db.update("TMonedas", values11, "MK=?", argumentos76);
            db.update("TMonedas", values11, "MK=?", argumentos77);
            db.update("TMonedas", values11, "MK=?", argumentos78);
            db.update("TMonedas", values11, "MK=?", argumentos79);
            db.update("TMonedas", values11, "MK=?", argumentos80);
            db.update("TMonedas", values11, "MK=?", argumentos81);
            db.update("TMonedas", values11, "MK=?", argumentos82);
            db.update("TMonedas", values11, "MK=?", argumentos83);
            db.update("TMonedas", values11, "MK=?", argumentos84);
            db.update("TMonedas", values11, "MK=?", argumentos85);
            db.update("TMonedas", values11, "MK=?", argumentos86);

            // Collection 4: 32 update calls in three groups, matching its "32 Monedas".
            ContentValues values12 = new ContentValues();
            values12.put("ID_COLECCIONES", 4);
            String[] argumentos87 = {"719"};
            String[] argumentos88 = {"758"};
            String[] argumentos89 = {"762"};
            String[] argumentos90 = {"760"};
            String[] argumentos91 = {"781"};
            String[] argumentos92 = {"777"};
            String[] argumentos93 = {"773"};
            String[] argumentos94 = {"775"};
            String[] argumentos95 = {"779"};
            String[] argumentos96 = {"787"};

            String[] argumentos97 = {"789"};
            String[] argumentos98 = {"791"};
            String[] argumentos99 = {"793"};
            String[] argumentos100 = {"795"};
            String[] argumentos101 = {"802"};
            String[] argumentos102 = {"785"};
            String[] argumentos103 = {"800"};
            String[] argumentos104 = {"798"};

            String[] argumentos105 = {"848"};
            String[] argumentos106 = {"849"};
            String[] argumentos107 = {"850"};
            String[] argumentos108 = {"852"};
            String[] argumentos109 = {"851"};
            String[] argumentos110 = {"853"};
            String[] argumentos111 = {"854"};
            String[] argumentos112 = {"855"};
            String[] argumentos113 = {"856"};
            String[] argumentos114 = {"857"};
            String[] argumentos115 = {"858"};
            String[] argumentos116 = {"859"};
            String[] argumentos117 = {"860"};
            String[] argumentos118 = {"861"};

            db.update("TMonedas", values12, "MK=?", argumentos87);
            db.update("TMonedas", values12, "MK=?", argumentos88);
            db.update("TMonedas", values12, "MK=?", argumentos89);
            db.update("TMonedas", values12, "MK=?", argumentos90);
            db.update("TMonedas", values12, "MK=?", argumentos91);
            db.update("TMonedas", values12, "MK=?", argumentos92);
            db.update("TMonedas", values12, "MK=?", argumentos93);
            db.update("TMonedas", values12, "MK=?", argumentos94);
            db.update("TMonedas", values12, "MK=?", argumentos95);
            db.update("TMonedas", values12, "MK=?", argumentos96);
            db.update("TMonedas", values12, "MK=?", argumentos97);
            db.update("TMonedas", values12, "MK=?", argumentos98);
            db.update("TMonedas", values12, "MK=?", argumentos99);
            db.update("TMonedas", values12, "MK=?", argumentos100);
            db.update("TMonedas", values12, "MK=?", argumentos101);
            db.update("TMonedas", values12, "MK=?", argumentos102);
            db.update("TMonedas", values12, "MK=?", argumentos103);
            db.update("TMonedas", values12, "MK=?", argumentos104);
            db.update("TMonedas", values12, "MK=?", argumentos105);
            db.update("TMonedas", values12, "MK=?", argumentos106);
            db.update("TMonedas", values12, "MK=?", argumentos107);
            db.update("TMonedas", values12, "MK=?", argumentos108);
            db.update("TMonedas", values12, "MK=?", argumentos109);
            db.update("TMonedas", values12, "MK=?", argumentos110);
            db.update("TMonedas", values12, "MK=?", argumentos111);
            db.update("TMonedas", values12, "MK=?", argumentos112);
            db.update("TMonedas", values12, "MK=?", argumentos113);
            db.update("TMonedas", values12, "MK=?", argumentos114);
            db.update("TMonedas", values12, "MK=?", argumentos115);
            db.update("TMonedas", values12, "MK=?", argumentos116);
            db.update("TMonedas", values12, "MK=?", argumentos117);
            db.update("TMonedas", values12, "MK=?", argumentos118);

            // Collection 5: 28 update calls, matching its "28 Monedas".
            ContentValues values13 = new ContentValues();
            values13.put("ID_COLECCIONES", 5);
            String[] argumentos119 = {"418"};
            String[] argumentos120 = {"427"};
            String[] argumentos121 = {"434"};
            String[] argumentos122 = {"441"};
            String[] argumentos123 = {"442"};
            String[] argumentos124 = {"452"};
            String[] argumentos125 = {"460"};
            String[] argumentos126 = {"472"};
            String[] argumentos127 = {"477"};
            String[] argumentos128 = {"480"};
            String[] argumentos129 = {"483"};
            String[] argumentos130 = {"491"};
            String[] argumentos131 = {"492"};
            String[] argumentos132 = {"496"};
            String[] argumentos133 = {"485"};
            String[] argumentos134 = {"502"};
            String[] argumentos135 = {"512"};
            String[] argumentos136 = {"490"};
            String[] argumentos137 = {"508"};
            String[] argumentos138 = {"486"};
            String[] argumentos139 = {"495"};
            String[] argumentos140 = {"493"};
            String[] argumentos141 = {"509"};
            String[] argumentos142 = {"510"};
            String[] argumentos143 = {"525"};
            String[] argumentos144 = {"529"};
            String[] argumentos145 = {"536"};
            String[] argumentos146 = {"531"};


            db.update("TMonedas", values13, "MK=?", argumentos119);
            db.update("TMonedas", values13, "MK=?", argumentos120);
            db.update("TMonedas", values13, "MK=?", argumentos121);
            db.update("TMonedas", values13, "MK=?", argumentos122);
            db.update("TMonedas", values13, "MK=?", argumentos123);
            db.update("TMonedas", values13, "MK=?", argumentos124);
            db.update("TMonedas", values13, "MK=?", argumentos125);
            db.update("TMonedas", values13, "MK=?", argumentos126);
            db.update("TMonedas", values13, "MK=?", argumentos127);
            db.update("TMonedas", values13, "MK=?", argumentos128);
            db.update("TMonedas", values13, "MK=?", argumentos129);
            db.update("TMonedas", values13, "MK=?", argumentos130);
            db.update("TMonedas", values13, "MK=?", argumentos131);
            db.update("TMonedas", values13, "MK=?", argumentos132);
            db.update("TMonedas", values13, "MK=?", argumentos133);
            db.update("TMonedas", values13, "MK=?", argumentos134);
            db.update("TMonedas", values13, "MK=?", argumentos135);
            db.update("TMonedas", values13, "MK=?", argumentos136);
            db.update("TMonedas", values13, "MK=?", argumentos137);
            db.update("TMonedas", values13, "MK=?", argumentos138);
            db.update("TMonedas", values13, "MK=?", argumentos139);
            db.update("TMonedas", values13, "MK=?", argumentos140);
            db.update("TMonedas", values13, "MK=?", argumentos141);
            db.update("TMonedas", values13, "MK=?", argumentos142);
            db.update("TMonedas", values13, "MK=?", argumentos143);
            db.update("TMonedas", values13, "MK=?", argumentos144);
            db.update("TMonedas", values13, "MK=?", argumentos145);
            db.update("TMonedas", values13, "MK=?", argumentos146);

            // Totals are computed last, once every coin of this step is tagged. Called before the
            // updates above, it would find no owned coin: untagged rows still hold 0, and the
            // three coins inserted with 2 have a quantity of 0.
            ActualizarColecciones(db);}
        // Resets OTRO1 on the copy rows and gives TMonedasEN the collection column.
        if (oldVersion < 6) {
            ContentValues values13 = new ContentValues();
            values13.put(OTRO1, 0);
            // A null where clause updates every row of TMonedasAno, including the copy rows made
            // in the version 4 step.
            db.update(TABLA_MONEDASANO, values13, null, null);
            // The version 8 step copies rows with INSERT ... SELECT *, which pairs columns by
            // position, so TMonedasEN needs the same columns in the same order as TMonedas; this
            // appends ID_COLECCIONES to it, as the version 5 step did to TMonedas. Coins already
            // in TMonedasEN read 0 here and are not retagged.
            db.execSQL("ALTER TABLE TMonedasEN ADD COLUMN ID_COLECCIONES INTEGER DEFAULT 0");

        }
        // Adds CALIDAD to TMonedasAno; existing copy rows, and new ones that leave it out, read
        // the default 1.
        if (oldVersion < 7) {
            db.execSQL("ALTER TABLE "+TABLA_MONEDASANO+" ADD COLUMN CALIDAD TEXT DEFAULT 1");
        }
        // Adds seven coins with fixed IDs, copies the coins it lacks into TMonedasEN, sets MK on
        // six existing coins and updates the description of collection 2.
        if (oldVersion < 8) {
            // The whole step sits in one try: the first exception is logged, the statements after
            // it in the block are skipped, and onUpgrade still returns normally.
            try {

                ContentValues values14 = new ContentValues();
                ContentValues values15 = new ContentValues();
                // The ID is given explicitly here, unlike the earlier inserts. If a row with the
                // same ID already exists, insert reports the conflict by returning -1 instead of
                // throwing, so the catch below does not see it.
                values15.put("ID", 1126);
                values15.put("NOMBRE", "10 Pesos");
                values15.put("PAIS", "200 años de independencia nacional");
                values15.put("ANO_DESM", 10);
                values15.put("MATERIAL", "Plata 925");
                values15.put("FORMA", "Circular");
                values15.put("VALOR", 99);
                values15.put("ANO_FAB", 2021);
                values15.put("ANVERSO", "Armas nacionales");
                values15.put("REVERSO", "En el centro, las efigies de perfil de Miguel Hidalgo, José María Morelos y Vicente Guerrero. A la izquierda, el perfil de la Victoria Alada rematada por el Ángel de la Independencia; denominación, años y marca de ceca.");
                values15.put("PESO", "33,625 g");
                values15.put("OBSERV", "Emisión conmemorativa");
                values15.put("CANTIDAD", 0);
                values15.put("IDFOTO", "m1126");
                values15.put("CIRCULACION", "Emisión conmemorativa");
                values15.put("ALINEACION", "Doble Sentido");
                // The MK values of this step form one run: 993 to 995 on the three silver coins
                // inserted here, 999 to 1002 on the four 20 peso coins, and 990 to 992 and 996 to
                // 998 written by the updates further down.
                values15.put("MK", 993);
                values15.put("OTRO", 0);
                // ID_COLECCIONES 0 leaves each of the three silver coins outside every collection.
                values15.put("ID_COLECCIONES", 0);
                db.insert("TMonedas", null, values15);


                ContentValues values16 = new ContentValues();
                values16.put("ID", 1127);
                values16.put("NOMBRE", "10 Pesos");
                values16.put("PAIS", "500 años de Memoria Histórica de México-Tenochtitlan");
                values16.put("ANO_DESM", 10);
                values16.put("MATERIAL", "Plata 925");
                values16.put("FORMA", "Circular");
                values16.put("VALOR", 99);
                values16.put("ANO_FAB", 2021);
                values16.put("ANVERSO", "Armas nacionales");
                values16.put("REVERSO", "Delante y ligeramente desfasado a la derecha, el Templo Mayor. Al fondo, la Plaza de la Constitución con la Bandera Nacional, el Palacio Nacional y la Catedral Metropolitana y el Sagrario; denominación, años y marca de ceca.");
                values16.put("PESO", "33,625 g");
                values16.put("OBSERV", "Emisión conmemorativa");
                values16.put("CANTIDAD", 0);
                values16.put("IDFOTO", "m1127");
                values16.put("CIRCULACION", "Emisión conmemorativa");
                values16.put("ALINEACION", "Doble Sentido");
                values16.put("MK", 994);
                values16.put("OTRO", 0);
                values16.put("ID_COLECCIONES", 0);
                db.insert("TMonedas", null, values16);

                ContentValues values17 = new ContentValues();
                values17.put("ID", 1128);
                values17.put("NOMBRE", "10 Pesos");
                values17.put("PAIS", "700 años de la fundación lunar de México-Tenochtitlan");
                values17.put("ANO_DESM", 10);
                values17.put("MATERIAL", "Plata 925");
                values17.put("FORMA", "Circular");
                values17.put("VALOR", 99);
                values17.put("ANO_FAB", 2021);
                values17.put("ANVERSO", "Armas nacionales");
                values17.put("REVERSO", "En la parte central, el águila sobre el nopal, eje de la lámina I del Códice Mendocino y la leyenda 'CÓDICE MENDOZA'; denominación, años y marca de ceca.");
                values17.put("PESO", "33,625 g");
                values17.put("OBSERV", "Emisión conmemorativa");
                values17.put("CANTIDAD", 0);
                values17.put("IDFOTO", "m1128");
                values17.put("CIRCULACION", "Emisión conmemorativa");
                values17.put("ALINEACION", "Doble Sentido");
                values17.put("MK", 995);
                values17.put("OTRO", 0);
                values17.put("ID_COLECCIONES", 0);
                db.insert("TMonedas", null, values17);


                ContentValues values18 = new ContentValues();
                values18.put("ID", 1129);
                values18.put("NOMBRE", "20 Pesos");
                values18.put("PAIS", "Centenario de la llegada de los menonitas a México");
                values18.put("ANO_DESM", 20);
                values18.put("MATERIAL", "Parte central: Aleación de alpaca plateada, " + "Anillo perimétrico: Aleación de bronce-aluminio.");
                values18.put("FORMA", "Dodecágono (12 lados) 30mm");
                values18.put("VALOR", 1);
                values18.put("ANO_FAB", 2022);
                values18.put("ANVERSO", "Al centro, el Escudo Nacional en relieve escultórico, con la leyenda " + "ESTADOS UNIDOS MEXICANOS formando el semicírculo superior.");
                values18.put("REVERSO", "Nombre del evento encima de una pareja y dos niños mirando hacia delante. Una locomotora avanzando desde el lado izquierdo. Marca de ceca a la derecha, año y denominación en la parte inferior.");
                values18.put("PESO", "12.67grs");
                values18.put("OBSERV", "Moneda conmemorativa Centenario de la llegada de los menonitas a México");
                values18.put("CANTIDAD", 0);
                values18.put("IDFOTO", "m1129");
                values18.put("CIRCULACION", "Moneda circulante conmemorativa");
                values18.put("ALINEACION", "Doble Sentido");
                values18.put("MK", 999);
                values18.put("OTRO", 0);
                // The four 20 peso coins inserted from here join collection 2. Their quantity is
                // 0, so its stored total is unchanged, and they bring its member count from 18 to
                // 22, the figure written to its description at the end of this step.
                values18.put("ID_COLECCIONES", 2);
                db.insert("TMonedas", null, values18);


                ContentValues values19 = new ContentValues();
                values19.put("ID", 1130);
                values19.put("NOMBRE", "20 Pesos");
                values19.put("PAIS", "Bicentenario de la Armada de México");
                values19.put("ANO_DESM", 20);
                values19.put("MATERIAL", "Parte central: Aleación de alpaca plateada, " + "Anillo perimétrico: Aleación de bronce-aluminio.");
                values19.put("FORMA", "Dodecágono (12 lados) 30mm");
                values19.put("VALOR", 1);
                values19.put("ANO_FAB", 2022);
                values19.put("ANVERSO", "Al centro, el Escudo Nacional en relieve escultórico, con la leyenda " + "ESTADOS UNIDOS MEXICANOS formando el semicírculo superior.");
                values19.put("REVERSO", "Figura del teniente de navío José Antonio de Medina Miranda. A la izquierda, la goleta 'Iguala', y, abajo, el navío 'Patrulla Oceánica de Largo Alcance'. Imagen latente de un ancla.");
                values19.put("PESO", "12.67grs");
                values19.put("OBSERV", "Moneda conmemorativa Bicentenario de la Armada de México");
                values19.put("CANTIDAD", 0);
                values19.put("IDFOTO", "m1130");
                values19.put("CIRCULACION", "Moneda circulante conmemorativa");
                values19.put("ALINEACION", "Doble Sentido");
                values19.put("MK", 1000);
                values19.put("OTRO", 0);
                values19.put("ID_COLECCIONES", 2);
                db.insert("TMonedas", null, values19);

                ContentValues values110 = new ContentValues();
                values110.put("ID", 1131);
                values110.put("NOMBRE", "20 Pesos");
                values110.put("PAIS", "Bicentenario de la Academia Militar de México");
                values110.put("ANO_DESM", 20);
                values110.put("MATERIAL", "Parte central: Aleación de alpaca plateada, " + "Anillo perimétrico: Aleación de bronce-aluminio.");
                values110.put("FORMA", "Dodecágono (12 lados) 30mm");
                values110.put("VALOR", 1);
                values110.put("ANO_FAB", 2023);
                values110.put("ANVERSO", "Al centro, el Escudo Nacional en relieve escultórico, con la leyenda " + "ESTADOS UNIDOS MEXICANOS formando el semicírculo superior.");
                values110.put("REVERSO", "Escudo de armas. Con leyenda en la parte superior y corona de roble y laurel en la inferior.");
                values110.put("PESO", "12.67grs");
                values110.put("OBSERV", "Moneda conmemorativa Bicentenario de la Academia Militar de México");
                values110.put("CANTIDAD", 0);
                values110.put("IDFOTO", "m1131");
                values110.put("CIRCULACION", "Moneda circulante conmemorativa");
                values110.put("ALINEACION", "Doble Sentido");
                values110.put("MK", 1001);
                values110.put("OTRO", 0);
                values110.put("ID_COLECCIONES", 2);
                db.insert("TMonedas", null, values110);

                ContentValues values111 = new ContentValues();
                values111.put("ID", 1132);
                values111.put("NOMBRE", "20 Pesos");
                values111.put("PAIS", "Relaciones diplomáticas entre México y Estados Unidos");
                values111.put("ANO_DESM", 20);
                values111.put("MATERIAL", "Parte central: Aleación de alpaca plateada, " + "Anillo perimétrico: Aleación de bronce-aluminio.");
                values111.put("FORMA", "Dodecágono (12 lados) 30mm");
                values111.put("VALOR", 1);
                values111.put("ANO_FAB", 2023);
                values111.put("ANVERSO", "Al centro, el Escudo Nacional en relieve escultórico, con la leyenda " + "ESTADOS UNIDOS MEXICANOS formando el semicírculo superior.");
                values111.put("REVERSO", "El centro con dos águilas con valor debajo, marca de ceca a la derecha e imagen latente encima de las águilas");
                values111.put("PESO", "12.67grs");
                values111.put("OBSERV", "Moneda conmemorativa Relaciones diplomáticas entre México y Estados Unidos");
                values111.put("CANTIDAD", 0);
                values111.put("IDFOTO", "m1132");
                values111.put("CIRCULACION", "Moneda circulante conmemorativa");
                values111.put("ALINEACION", "Doble Sentido");
                values111.put("MK", 1002);
                values111.put("OTRO", 0);
                values111.put("ID_COLECCIONES", 2);
                db.insert("TMonedas", null, values111);
                // TMonedasEN gets every coin it lacks: the three of AgregarMonedas20Ingles that it
                // refused before the version 6 step gave it ID_COLECCIONES, and the seven above.
                db.execSQL("INSERT INTO TMonedasEN SELECT * FROM TMonedas WHERE ID NOT IN (SELECT ID FROM TMonedasEN)");


                // These MK updates run after the copy into TMonedasEN, so only TMonedas receives
                // the new MK values; the copied rows keep what TMonedas held at copy time.
                ContentValues values112 = new ContentValues();
                values112.put("MK", 990);
                String[] argumentos7 = {"1119"};
                db.update("TMonedas", values112, "ID = ?", argumentos7);

                ContentValues values113 = new ContentValues();
                values113.put("MK", 991);
                String[] argumentos8 = {"1120"};
                db.update("TMonedas", values113, "ID = ?", argumentos8);

                ContentValues values114 = new ContentValues();
                values114.put("MK", 992);
                String[] argumentos9 = {"1121"};
                db.update("TMonedas", values114, "ID = ?", argumentos9);


                ContentValues values115 = new ContentValues();
                values115.put("MK", 996);
                String[] argumentos10 = {"1123"};
                db.update("TMonedas", values115, "ID = ?", argumentos10);


                ContentValues values116 = new ContentValues();
                values116.put("MK", 997);
                String[] argumentos11 = {"1124"};
                db.update("TMonedas", values116, "ID = ?", argumentos11);

                ContentValues values117 = new ContentValues();
                values117.put("MK", 998);
                String[] argumentos12 = {"1125"};
                db.update("TMonedas", values117, "ID = ?", argumentos12);

                ContentValues values118 = new ContentValues();
                // SQLite column names are case-insensitive, so "Descripcion" writes the
                // DESCRIPCION column. The new value is the 18 set in the version 5 step plus the
                // four coins added above.
                values118.put("Descripcion", "22 Monedas");
                String[] args = new String[] { "2"};
                db.update("TMonedasColecciones", values118, "ID = ?", args);

            } catch (Exception e){

                // Logs and swallows the error; whatever ran before the failure stays written, and
                // nothing here retries the rest.
                Log.e("ERROR ", "error en la bd" + e);
            }

        }

    }

    /**
     * Adds six 20 and 5 peso coins. The first two go to TMonedasEN only; the version 4 step
     * inserts the same two into TMonedas. The other four go to both tables from the same
     * ContentValues; TMonedasEN has no ID_COLECCIONES yet and refuses the last three, which the
     * version 8 step copies there. Each table assigns its own ID, so one coin can have different
     * ids in the two tables.
     */
    private void AgregarMonedas20Ingles(SQLiteDatabase db){

        // Same field values as the first coin of the version 4 step. It carries no ID_COLECCIONES,
        // so TMonedasEN accepts it before that column exists there.
        ContentValues values1 = new ContentValues();
        values1.put("NOMBRE", "20 Pesos");
        values1.put("PAIS", "Puerto de Veracruz");
        values1.put("ANO_DESM", "20");
        values1.put("MATERIAL", "Parte central: Aleación de alpaca plateada, " + "Anillo perimétrico: Aleación de bronce-aluminio.");
        values1.put("FORMA", "Dodecágono (12 lados) 30mm");
        values1.put("VALOR", "");
        values1.put("ANO_FAB", 2020);
        values1.put("ANVERSO", "Al centro, el Escudo Nacional en relieve escultórico, con la leyenda " + "ESTADOS UNIDOS MEXICANOS formando el semicírculo superior.");
        values1.put("REVERSO", "Se muestra una composición que hace referencia a la fundación de la Villa Rica de " +
                "la Vera Cruz en abril de 1519. Hacia el lado izquierdo, se muestra una embarcación del " +
                "siglo XVI sobre una estilización de las olas del mar, y hacia la derecha, el perfil del Antiguo Palacio " +
                "del Ayuntamiento, actual Palacio Municipal. Encima de dicho edificio, como novedad, se encuentra un nuevo " +
                "elemento de seguridad, la imagen latente, compuesta por el numeral veinte. A la izquierda, arriba de la embarcación" +
                " y cerca del borde del núcleo, se aprecia el micro texto 500 VERACRUZ y debajo la ceca de la Casa de Moneda de México, Mo." +
                " En el contorno del campo luce la leyenda 500 AÑOS DE LA FUNDACIÓN DE LA CIUDAD Y PUERTO DE VERACRUZ." +
                " Finalmente, en el exergo de la moneda y abarcando tanto el arillo perimétrico como parte del núcleo, se muestra " +
                "la denominación $20, y los años “1519-2019” se encuentran a la izquierda.");
        values1.put("PESO", "12.67grs");
        values1.put("OBSERV", "Moneda conmemorativa de los 500 años de la fundación de la ciudad y puerto de Veracruz, familia C1 ");
        values1.put("CANTIDAD", 0);
        values1.put("IDFOTO", "m1120");
        values1.put("CIRCULACION", "SI");
        values1.put("ALINEACION", "Doble Sentido");
        values1.put("MK", "---");
        values1.put("OTRO", "");
        db.insert("TMonedasEN", null, values1);


        // Second coin for TMonedasEN only, matching the second coin of the version 4 step.
        ContentValues values2 = new ContentValues();
        values2.put("NOMBRE", "20 Pesos");
        values2.put("PAIS", "Emiliano Zapata");
        values2.put("ANO_DESM", "20");
        values2.put("MATERIAL", "Parte central: Aleación de alpaca plateada, " + "Anillo perimétrico: Aleación de bronce-aluminio.");
        values2.put("FORMA", "Dodecágono (12 lados) 30mm");
        values2.put("VALOR", "");
        values2.put("ANO_FAB", 2021);
        values2.put("ANVERSO", "Al centro, el Escudo Nacional en relieve escultórico, con la leyenda " + "ESTADOS UNIDOS MEXICANOS formando el semicírculo superior.");
        values2.put("REVERSO", "Al centro, el Escudo Nacional en relieve escultórico, con la leyenda " +
                "ESTADOS UNIDOS MEXICANOS formando el semicírculo superior.\n" +
                "Reverso:La imagen de Emiliano Zapata, con la frase “TIERRA Y LIBERTAD” y en el fondo un campesino arando la tierra");
        values2.put("PESO", "12.67grs");
        values2.put("OBSERV", "Moneda conmemorativa al centenario luctuoso de Emiliano Zapata C1 ");
        values2.put("CANTIDAD", 0);
        values2.put("IDFOTO", "m1121");
        values2.put("CIRCULACION", "SI");
        values2.put("ALINEACION", "Doble Sentido");
        values2.put("MK", "---");
        values2.put("OTRO", "");
        db.insert("TMonedasEN", null, values2);


        // This coin has no ID_COLECCIONES, so both inserts below succeed. Its TMonedas row reads 0
        // until the "900_2" MK update in the version 5 step moves it to collection 1; no update in
        // this class tags its TMonedasEN row.
        ContentValues values3 = new ContentValues();
        values3.put("NOMBRE", "5 Pesos");
        values3.put("PAIS", "Francisco Primo de Verdad y Ramos " + "Especial");
        values3.put("ANO_DESM", "5");
        values3.put("MATERIAL", "Bimetalico centro de" +
                " Aluminio-Bronce en anillo de acero inoxidable");
        values3.put("FORMA", "Circular 25.5mm de diametro, 2mm de espesor, borde suave");
        values3.put("VALOR", "");
        values3.put("ANO_FAB", 2008);
        values3.put("ANVERSO", "Armas Nacionales. ESTADOS UNIDOS MEXICANOS");
        values3.put("REVERSO", "Busto. FRANCISCO PRIMO DE VERDAD Y FAMA BICENTENARIO DE LA  INDEPENDENCIA $5");
        values3.put("PESO", "7.07grs");
        values3.put("OBSERV", "Edicion conmemorativa, Bicentenario de la Independencia. SIN PUNTOS, MONEDA ESPECIAL Aproximadamente el 1% de la acuñación principal. ");
        values3.put("CANTIDAD", 0);
        values3.put("IDFOTO", "m1122");
        values3.put("CIRCULACION", "Moneda Especial");
        values3.put("ALINEACION", "Doble Sentido");
        values3.put("MK", "900_2");
        values3.put("OTRO", "0");
        db.insert("TMonedas", null, values3);
        db.insert("TMonedasEN", null, values3);


        ContentValues values4 = new ContentValues();
        values4.put("NOMBRE", "20 Pesos");
        values4.put("PAIS", "700 años de la fundación lunar de la ciudad de México-Tenochtitlan");
        values4.put("ANO_DESM", "20");
        values4.put("MATERIAL", "Parte central: Aleación de alpaca plateada, " + "Anillo perimétrico: Aleación de bronce-aluminio.");
        values4.put("FORMA", "Dodecágono (12 lados) 30mm");
        values4.put("VALOR", "");
        values4.put("ANO_FAB", 2021);
        values4.put("ANVERSO", "Al centro, el Escudo Nacional en relieve escultórico, con la leyenda " + "ESTADOS UNIDOS MEXICANOS formando el semicírculo superior.");
        values4.put("REVERSO", "Al centro, el águila proveniente del Teocalli de la Guerra Sagrada, y sobre ella, el micro texto TEOCALLI. A la derecha, el glifo de la luna como imagen latente. En el borde superior, la leyenda 700 AÑOS DE LA FUNDACIÓN LUNAR DE LA CIUDAD DE MÉXICO-TENOCHTITLAN. La denominación $20 en el exergo, a la derecha de éste, el año 2021, y a la izquierda, la ceca de la Casa de Moneda de México M.");
        values4.put("PESO", "12.67grs");
        values4.put("OBSERV", "Moneda conmemorativa 700 años de la fundación lunar de la ciudad de México-Tenochtitlan");
        values4.put("CANTIDAD", 0);
        values4.put("IDFOTO", "m1123");
        values4.put("CIRCULACION", "SI");
        values4.put("ALINEACION", "Doble Sentido");
        values4.put("MK", "---");
        values4.put("OTRO", "");
        // Passed as the text "2"; the integer affinity of ID_COLECCIONES stores it as the integer
        // 2, so later numeric comparisons on that column treat it as a number.
        values4.put("ID_COLECCIONES", "2");
        db.insert("TMonedas", null, values4);
        // insert catches the SQL error from the unknown ID_COLECCIONES column and returns -1, so
        // this row is missing from TMonedasEN without stopping the upgrade.
        db.insert("TMonedasEN", null, values4);


        ContentValues values5 = new ContentValues();
        values5.put("NOMBRE", "20 Pesos");
        values5.put("PAIS", "500 años de memoria histórica de México-Tenochtitlan");
        values5.put("ANO_DESM", "20");
        values5.put("MATERIAL", "Parte central: Aleación de alpaca plateada, " + "Anillo perimétrico: Aleación de bronce-aluminio.");
        values5.put("FORMA", "Dodecágono (12 lados) 30mm");
        values5.put("VALOR", "");
        values5.put("ANO_FAB", 2021);
        values5.put("ANVERSO", "Al centro, el Escudo Nacional en relieve escultórico, con la leyenda " + "ESTADOS UNIDOS MEXICANOS formando el semicírculo superior.");
        values5.put("REVERSO", "Formando un reflejo, la Catedral Metropolitana, el Templo Mayor y la denominación “$20”. El Templo Mayor como imagen latente y el micro texto FUSIÓN CULTURAL. Los años 2021 y 1521 a la derecha de la correspondiente denominación $20. La leyenda 500 AÑOS DE MEMORIA HISTÓRICA DE MEXICO-TENOCHTITLAN y la ceca de la Casa de Moneda de México M°en el borde.");
        values5.put("PESO", "12.67grs");
        values5.put("OBSERV", "Moneda conmemorativa 500 años de memoria histórica de México-Tenochtitlan ");
        values5.put("CANTIDAD", 0);
        values5.put("IDFOTO", "m1124");
        values5.put("CIRCULACION", "SI");
        values5.put("ALINEACION", "Doble Sentido");
        values5.put("MK", "---");
        values5.put("OTRO", "");
        values5.put("ID_COLECCIONES", "2");
        db.insert("TMonedas", null, values5);
        db.insert("TMonedasEN", null, values5);


        ContentValues values6 = new ContentValues();
        values6.put("NOMBRE", "20 Pesos");
        values6.put("PAIS", "Bicentenario de la Independencia Nacional");
        values6.put("ANO_DESM", "20");
        values6.put("MATERIAL", "Parte central: Aleación de alpaca plateada, " + "Anillo perimétrico: Aleación de bronce-aluminio.");
        values6.put("FORMA", "Dodecágono (12 lados) 30mm");
        values6.put("VALOR", "");
        values6.put("ANO_FAB", 2021);
        values6.put("ANVERSO", "Al centro, el Escudo Nacional en relieve escultórico, con la leyenda " + "ESTADOS UNIDOS MEXICANOS formando el semicírculo superior.");
        values6.put("REVERSO", "Al centro, las efigies de Miguel Hidalgo, José María Morelos y Vicente Guerrero de perfil hacia la izquierda. En la parte superior, el Ángel de la Independencia como imagen latente, y a la izquierda, el micro texto LIBERTAD. En el borde superior, la leyenda BICENTENARIO DE LA INDEPENDENCIA NACIONAL. En el exergo, la denominación $20 con los años 1821 a la izquierda y 2021 a la derecha. A la izquierda, la ceca de la Casa de Moneda de México M.");
        values6.put("PESO", "12.67grs");
        values6.put("OBSERV", "Moneda conmemorativa Bicentenario de la Independencia Nacional ");
        values6.put("CANTIDAD", 0);
        values6.put("IDFOTO", "m1125");
        values6.put("CIRCULACION", "SI");
        values6.put("ALINEACION", "Doble Sentido");
        values6.put("MK", "---");
        values6.put("OTRO", "");
        values6.put("ID_COLECCIONES", "2");
        db.insert("TMonedas", null, values6);
        db.insert("TMonedasEN", null, values6);

        // Mirrors on TMonedasEN the VALOR updates that the version 4 step makes on TMonedas, for
        // the same seven IDs, reusing one ContentValues for each call.
        ContentValues values7 = new ContentValues();
        values7.put("VALOR","Actualidad");
        String[] argumentos = {"1039"};
        String[] argumentos1 = {"1040"};
        String[] argumentos2 = {"1041"};
        String[] argumentos3 = {"745"};
        String[] argumentos4 = {"747"};
        String[] argumentos5 = {"765"};
        String[] argumentos6 = {"772"};
        db.update("TMonedasEN", values7, "ID=?", argumentos);
        db.update("TMonedasEN", values7, "ID=?", argumentos1);
        db.update("TMonedasEN", values7, "ID=?", argumentos2);
        db.update("TMonedasEN", values7, "ID=?", argumentos3);
        db.update("TMonedasEN", values7, "ID=?", argumentos5);
        db.update("TMonedasEN", values7, "ID=?", argumentos6);
        db.update("TMonedasEN", values7, "ID=?", argumentos4);
    }

    // Adds the owned quantity of each coin to the total of its collection
    private void ActualizarColecciones(SQLiteDatabase db){
        // Picks owned coins that belong to a collection. Because ID_COLECCIONES has integer
        // affinity, the quoted '1' is compared with it as the number 1, so 2 to 5 pass and the
        // default 0 does not.
        String actualizar = "SELECT * FROM TMonedas" +
                " WHERE CANTIDAD>= '" + "1" +
                "' AND ID_COLECCIONES>= '" + "1" + "'";
        Cursor c1 = db.rawQuery(actualizar, null);
        if (c1.moveToFirst()) {
            do {
                // Column 18 is read as the collection id by position; this is ID_COLECCIONES only
                // while that column is the nineteenth of TMonedas, which holds when the table had
                // 18 columns before the version 5 ALTER.
                int k = c1.getInt(18);
                int j =0 ;
                // Reads the current total of the collection. k must name an existing collection:
                // for an id with no row, moveToFirst returns false and getInt(0) throws, which
                // would escape the version 5 step uncaught.
                Cursor c2 =db.rawQuery("SELECT CANTIDAD FROM TMonedasColecciones" +
                        " WHERE ID= " + k, null);
                c2.moveToFirst();
                j=c2.getInt(0);
                c2.close();
                // Column 12 is added as the owned quantity. Rereading the stored total for each
                // coin makes totals accumulate: a collection at 0 with coins of quantity 2 and 3
                // goes to 2, then 5.
                j+=c1.getInt(12);
                ContentValues values1 = new ContentValues();
                values1.put("CANTIDAD", j);
                String[] args = new String[] { "" + k};
                // The collection id is bound as text, e.g. "2", and matched against the integer
                // ID. Each call adds on top of the stored totals, so a second call would count
                // every coin twice; it is made once, on fresh totals of 0.
                db.update("TMonedasColecciones", values1, "ID=?", args);
               } while (c1.moveToNext());
        }
        c1.close();
    }
}
