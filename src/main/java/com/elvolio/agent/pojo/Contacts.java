/*
 * Holds contacts grouped by initial: one list per letter A to Z, plus one list for the JSON key
 * "#". A Java field can't be named "#", so @SerializedName binds that key to the field special.
 * With Gson's default naming, the letter fields match keys "A" to "Z" by their own names. The
 * class only stores and returns these lists and does no grouping or sorting.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A letter missing from the input leaves its field null, not an empty list, so callers must check
 * for null before iterating.
 */
public class Contacts {
	/**
	 * #
	 */
	@SerializedName("#")
	private List<Contact> special;

	/**
	 * A
	 */
	private List<Contact> A;

	/**
	 * B
	 */
	private List<Contact> B;

	/**
	 * C
	 */
	private List<Contact> C;

	/**
	 * D
	 */
	private List<Contact> D;

	/**
	 * E
	 */
	private List<Contact> E;

	/**
	 * F
	 */
	private List<Contact> F;

	/**
	 * G
	 */
	private List<Contact> G;

	/**
	 * H
	 */
	private List<Contact> H;

	/**
	 * I
	 */
	private List<Contact> I;

	/**
	 * J
	 */
	private List<Contact> J;

	/**
	 * K
	 */
	private List<Contact> K;

	/**
	 * L
	 */
	private List<Contact> L;

	/**
	 * M
	 */
	private List<Contact> M;

	/**
	 * N
	 */
	private List<Contact> N;

	/**
	 * O
	 */
	private List<Contact> O;

	/**
	 * P
	 */
	private List<Contact> P;

	/**
	 * Q
	 */
	private List<Contact> Q;

	/**
	 * R
	 */
	private List<Contact> R;

	/**
	 * S
	 */
	private List<Contact> S;

	/**
	 * T
	 */
	private List<Contact> T;

	/**
	 * U
	 */
	private List<Contact> U;

	/**
	 * V
	 */
	private List<Contact> V;

	/**
	 * W
	 */
	private List<Contact> W;

	/**
	 * X
	 */
	private List<Contact> X;

	/**
	 * Y
	 */
	private List<Contact> Y;

	/**
	 * Z
	 */
	private List<Contact> Z;

	/**
	 * Returns the list bound to the "#" key, or null when that group was absent.
	 */
	public List<Contact> getSpecial() {
		return special;
	}

	/**
	 * Stores the caller's list reference itself, so later edits to that list show through
	 * getSpecial.
	 */
	public void setSpecial(List<Contact> special) {
		this.special = special;
	}

	/**
	 * Each letter getter returns its field directly and may return null for a letter with no
	 * contacts.
	 */
	public List<Contact> getA() {
		return A;
	}

	/**
	 * The parameter is lowercase and the field uppercase, so the plain assignment without "this."
	 * still targets the field. This holds for every letter setter below.
	 */
	public void setA(List<Contact> a) {
		A = a;
	}

	public List<Contact> getB() {
		return B;
	}

	public void setB(List<Contact> b) {
		B = b;
	}

	public List<Contact> getC() {
		return C;
	}

	public void setC(List<Contact> c) {
		C = c;
	}

	public List<Contact> getD() {
		return D;
	}

	public void setD(List<Contact> d) {
		D = d;
	}

	public List<Contact> getE() {
		return E;
	}

	public void setE(List<Contact> e) {
		E = e;
	}

	public List<Contact> getF() {
		return F;
	}

	public void setF(List<Contact> f) {
		F = f;
	}

	public List<Contact> getG() {
		return G;
	}

	public void setG(List<Contact> g) {
		G = g;
	}

	public List<Contact> getH() {
		return H;
	}

	public void setH(List<Contact> h) {
		H = h;
	}

	public List<Contact> getI() {
		return I;
	}

	public void setI(List<Contact> i) {
		I = i;
	}

	public List<Contact> getJ() {
		return J;
	}

	public void setJ(List<Contact> j) {
		J = j;
	}

	public List<Contact> getK() {
		return K;
	}

	public void setK(List<Contact> k) {
		K = k;
	}

	public List<Contact> getL() {
		return L;
	}

	public void setL(List<Contact> l) {
		L = l;
	}

	public List<Contact> getM() {
		return M;
	}

	/**
	 * Same pattern as the other letters: the reference is stored as given, with no checks and no
	 * copy.
	 */
	public void setM(List<Contact> m) {
		M = m;
	}

	public List<Contact> getN() {
		return N;
	}

	public void setN(List<Contact> n) {
		N = n;
	}

	public List<Contact> getO() {
		return O;
	}

	public void setO(List<Contact> o) {
		O = o;
	}

	public List<Contact> getP() {
		return P;
	}

	public void setP(List<Contact> p) {
		P = p;
	}

	public List<Contact> getQ() {
		return Q;
	}

	public void setQ(List<Contact> q) {
		Q = q;
	}

	public List<Contact> getR() {
		return R;
	}

	public void setR(List<Contact> r) {
		R = r;
	}

	public List<Contact> getS() {
		return S;
	}

	public void setS(List<Contact> s) {
		S = s;
	}

	public List<Contact> getT() {
		return T;
	}

	public void setT(List<Contact> t) {
		T = t;
	}

	public List<Contact> getU() {
		return U;
	}

	public void setU(List<Contact> u) {
		U = u;
	}

	public List<Contact> getV() {
		return V;
	}

	public void setV(List<Contact> v) {
		V = v;
	}

	public List<Contact> getW() {
		return W;
	}

	public void setW(List<Contact> w) {
		W = w;
	}

	public List<Contact> getX() {
		return X;
	}

	public void setX(List<Contact> x) {
		X = x;
	}

	public List<Contact> getY() {
		return Y;
	}

	public void setY(List<Contact> y) {
		Y = y;
	}

	public List<Contact> getZ() {
		return Z;
	}

	/**
	 * Last of the 27 setters; the setters never touch the "#" group, which is set only through
	 * setSpecial.
	 */
	public void setZ(List<Contact> z) {
		Z = z;
	}

}
