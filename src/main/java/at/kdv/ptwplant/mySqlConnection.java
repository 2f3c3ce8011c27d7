package at.kdv.ptwplant;

import android.content.Context;
import android.os.StrictMode;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Opens a JDBC connection to SQL Server through jTDS, using the settings held in myAktuelledaten.
 */
public class mySqlConnection
{
    // Initalisierung der Connection
    public Connection CONN(Context context)
    {
        // myLOG is created only when logging is on at the start. Every later entry is guarded by
        // isIslogging().
        myDbAdapterLogging myLOG = null;    // Für die Eintragungen in die SQLite Tabelle "Logging"

        // Aktuelle Einstellung für das Schreiben in die Logging-Tabelle laden.
        boolean islogging = myAktuelledaten.isIslogging();

        // Sollte islogging true sein, die Logging-Tabelle öffnen
        if(islogging)
        {
            myLOG = new myDbAdapterLogging(context);

            //Daten einfügen
            myLOG.neuerEintrag("mySqlConnection start");
        }


        // Deklarieren der notwendigen Variablen.
        Connection conn = null;
        StrictMode.ThreadPolicy policy;


        // Ermöglicht das Ausführen des unteren Codes des Blocks, ohne das hier ein neuer Thread gestartet werden muss.
        policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // permitAll lets the blocking network call below run on the current thread, including the
        // UI thread. The policy stays in force for that thread after this method returns.
        StrictMode.setThreadPolicy(policy);

        // Both timeouts in the URL are in seconds: 10 for the login, 30 for any later socket read.
        try
        {
            // Treiberklasse in einer String-Variablen deklarieren, um sie dann mit einer Methode laden zu können.
            String ConnectionDriver = "net.sourceforge.jtds.jdbc.Driver"; // jTDS-Treiber
            // Loading the class registers the jTDS driver with DriverManager, which the jdbc:jtds:
            // URL needs.
            Class.forName(ConnectionDriver);

            // Connection mit den ConnectionStrings verbinden und in der Variablen speichern.
            conn = DriverManager.getConnection("jdbc:jtds:sqlserver://"+
                                                                       myAktuelledaten.getSqlserver() +
                                                    ";instanceName="+ myAktuelledaten.getInstanceName()+
                                                    ";databaseName="+ myAktuelledaten.getDatabaseName()+
                                                    ";integratedSecurity=true;"+
                                                    "user="+          myAktuelledaten.getUser()+
                                                    ";password="+    myAktuelledaten.getPassword()+
                                                    ";loginTimeout=10;socketTimeout=30;");
        }
        catch (SQLException se)
        {
              Toast.makeText(context, ""+se.toString(), Toast.LENGTH_LONG).show();
            if(myAktuelledaten.isIslogging())
            {
                myLOG.neuerEintrag("SQL-Fehler: "+se.toString());
            }
        }
        catch(ClassNotFoundException e)
        {
            Toast.makeText(context, ""+e.toString(), Toast.LENGTH_LONG).show();
            if(myAktuelledaten.isIslogging())
            {
                myLOG.neuerEintrag("SQL-Fehler: "+e.toString());
            }
        }
        catch(Exception e)
        {
            Toast.makeText(context, ""+e.toString(), Toast.LENGTH_LONG).show();
            if(myAktuelledaten.isIslogging())
            {
                myLOG.neuerEintrag("SQL-Fehler: "+e.toString());
            }
        }
        if(myAktuelledaten.isIslogging())
        {
                myLOG.neuerEintrag("mySqlConnection fertig");
        }
        // Returns null on any failure, after a toast and, with logging on, a log row. Callers must
        // check for null.
        return conn;
    }

}
