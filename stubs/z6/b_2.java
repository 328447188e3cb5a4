// Stand-in for z6.b_2 (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package z6;

public class b_2 {
}
