/*
 * Prints the fixed version string 1.1.12 to standard output when run.
 */
package air.coc;

public class GetVersionCode {
    
    public static void main(String[] args){
      System.out.println("1.1.12");  
    }
}
