/*
 * Runs an embedded HSQLDB store. openConnection starts one server for the named database under
 * home, connects through JDBC and then lets the subclass create its tables. closeConnection shuts
 * the database down and stops the server. Subclasses supply createTables and clear.
 */
package com.fenlator.space.database;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.hsqldb.Server;

public abstract class Datastore {

  protected Server server;
  protected Connection connection;
  protected String home;
  protected String name;

  protected Datastore(String home, String name) {
    this.home = home;
    this.name = name;
  }

  protected abstract void createTables();

  public abstract void clear();

  /**
   * Returns at once when already connected, so repeated calls do not start a second server or
   * rerun createTables.
   */
  public void openConnection() throws Exception{
    if (connection != null) {
      return;
    }
    if (server == null) {
      server = new Server();
      server.setLogWriter(null);
      server.setErrWriter(null);
      server.setSilent(true);
      server.setDatabaseName(0, name);
      server.setDatabasePath(0, home + File.separator + name);
      server.start();
    }
    Class.forName("org.hsqldb.jdbcDriver");
    // getDatabasePath(0, true) gives the path as configured for database 0, so the JDBC URL opens
    // the same files that the server was set up with.
    connection = DriverManager.getConnection("jdbc:hsqldb:"
        + server.getDatabasePath(0, true));

    createTables();
  }

  public void closeConnection() throws Exception {
    // Needs an open connection. SHUTDOWN closes the database before the connection and server are
    // released. Resetting connection to null lets a later openConnection connect again.
    PreparedStatement ps = connection.prepareStatement("SHUTDOWN;");
    ps.execute();
    ps.close();
    connection.close();
    connection = null;
    if (server != null) {
      server.stop();
      server = null;
    }
  }
}
