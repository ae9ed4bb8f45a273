/*
 * Stand-in for Google Play services' internal state class b: the bitsliced words that
 * BitslicePermutation rewrites in place, one int field per word, all starting at 0.
 */
package com.google.android.gms.internal;

public class b {
	public int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P;
	public int Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC, aD, aE;
	public int aF, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV;
	public int aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al;
	public int am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, b, bA;
	public int bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ;
	public int bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg;
	public int bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw;
	public int bx, by, bz, c, cA, cB, cC, cD, cE, cF, cG, ca, cb, cc, cd, ce;
	public int cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq, cr, cs, ct, cu;
	public int cv, cw, cx, cy, cz, d, e, f, g, h, i, j, k, l, m, n;
	public int o, p, q, r, s, t, u, v, w, x, y, z;
}
