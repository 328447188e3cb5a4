// Stand-in for z6.a_2 (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package z6;

public class a_2 {
}
