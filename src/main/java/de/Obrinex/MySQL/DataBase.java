/*
 * Creates the Economy table through MYSQL.update when the table does not exist yet.
 */
package de.Obrinex.MySQL;

public class DataBase {
	
	public void setup(){
		
		// CREATE TABLE IF NOT EXISTS makes this safe to repeat on every enable, and rows already
		// stored are kept.
		String qry = "CREATE TABLE IF NOT EXISTS Economy (PlayerName VARCHAR(45), UUID VARCHAR(45), Amount INT)";
		MYSQL.update(qry);
	}
}
