/** Stand-in for Cicerone's Screen under its shrunk name. */
package f.a.a;

public abstract class g {
}
