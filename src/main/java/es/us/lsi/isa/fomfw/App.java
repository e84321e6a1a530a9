/*
 * Prints a fixed greeting to standard output and ignores its arguments.
 */
package es.us.lsi.isa.fomfw;

public class App 
{
    public static void main( String[] args )
    {
        System.out.println( "Hello World!" );
    }
}
