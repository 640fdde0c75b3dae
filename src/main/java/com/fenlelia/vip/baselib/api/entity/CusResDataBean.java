/*
 * Groups CusDataBean lists under twenty-six one-letter fields A through Z plus numberLeadList,
 * alongside a totalCount. Every accessor is a bare read or write of its field: no getter copies
 * its list, substitutes an empty list for null or derives anything. Callers therefore must handle
 * null for any list that was never set, and they share each list instance with this bean.
 */
package com.fenlelia.vip.baselib.api.entity;

import java.util.List;

public class CusResDataBean {
    /**
     * totalCount is never computed from the lists; a bean whose lists hold 3 and 2 items can still
     * report whatever total was last given to setTotalCount.
     */
    private int totalCount;
    /**
     * Each of the fields A through Z starts as null and stays null until its setter runs or a
     * reader fills it; the matching getter returns that same reference.
     */
    private List<CusDataBean> A;
    private List<CusDataBean> B;
    private List<CusDataBean> C;
    private List<CusDataBean> D;
    private List<CusDataBean> E;
    private List<CusDataBean> F;
    private List<CusDataBean> G;
    private List<CusDataBean> H;
    private List<CusDataBean> I;
    private List<CusDataBean> J;
    private List<CusDataBean> K;
    private List<CusDataBean> L;
    private List<CusDataBean> M;
    private List<CusDataBean> N;
    private List<CusDataBean> O;
    private List<CusDataBean> P;
    private List<CusDataBean> Q;
    private List<CusDataBean> R;
    private List<CusDataBean> S;
    private List<CusDataBean> T;
    private List<CusDataBean> U;
    private List<CusDataBean> V;
    private List<CusDataBean> W;
    private List<CusDataBean> X;
    private List<CusDataBean> Y;
    private List<CusDataBean> Z;
    /**
     * numberLeadList follows the same pattern as the letter fields, with its getter and setter
     * placed between getN and getO.
     */
    private List<CusDataBean> numberLeadList;

    /**
     * Returns the stored list itself, so adding to or removing from the result changes what this
     * bean holds.
     */
    public List<CusDataBean> getA() {
        return A;
    }

    public List<CusDataBean> getB() {
        return B;
    }

    public List<CusDataBean> getC() {
        return C;
    }

    public List<CusDataBean> getD() {
        return D;
    }

    public List<CusDataBean> getE() {
        return E;
    }

    public List<CusDataBean> getF() {
        return F;
    }

    public List<CusDataBean> getG() {
        return G;
    }

    public List<CusDataBean> getH() {
        return H;
    }

    public List<CusDataBean> getI() {
        return I;
    }

    public List<CusDataBean> getJ() {
        return J;
    }

    public List<CusDataBean> getK() {
        return K;
    }

    public List<CusDataBean> getL() {
        return L;
    }

    public List<CusDataBean> getM() {
        return M;
    }

    public List<CusDataBean> getN() {
        return N;
    }

    public List<CusDataBean> getNumberLeadList() {
        return numberLeadList;
    }

    /**
     * Like the letter setters, keeps the argument reference as is and accepts null.
     */
    public void setNumberLeadList(List<CusDataBean> numberLeadList) {
        this.numberLeadList = numberLeadList;
    }

    public List<CusDataBean> getO() {
        return O;
    }

    public List<CusDataBean> getP() {
        return P;
    }

    public List<CusDataBean> getQ() {
        return Q;
    }

    public List<CusDataBean> getR() {
        return R;
    }

    public List<CusDataBean> getS() {
        return S;
    }

    public List<CusDataBean> getT() {
        return T;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<CusDataBean> getU() {
        return U;
    }

    public List<CusDataBean> getV() {
        return V;
    }

    public List<CusDataBean> getW() {
        return W;
    }

    public List<CusDataBean> getX() {
        return X;
    }

    public List<CusDataBean> getY() {
        return Y;
    }

    public List<CusDataBean> getZ() {
        return Z;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to cusListA show
     * through getA; the same holds for every setter from setA to setZ.
     */
    public void setA(List<CusDataBean> cusListA) {
        this.A = cusListA;
    }

    public void setB(List<CusDataBean> cusListB) {
        this.B = cusListB;
    }

    public void setC(List<CusDataBean> cusListC) {
        this.C = cusListC;
    }

    public void setD(List<CusDataBean> cusListD) {
        this.D = cusListD;
    }

    public void setE(List<CusDataBean> cusListE) {
        this.E = cusListE;
    }

    public void setF(List<CusDataBean> cusListF) {
        this.F = cusListF;
    }

    public void setG(List<CusDataBean> cusListG) {
        this.G = cusListG;
    }

    public void setH(List<CusDataBean> cusListH) {
        this.H = cusListH;
    }

    public void setI(List<CusDataBean> cusListI) {
        this.I = cusListI;
    }

    public void setJ(List<CusDataBean> cusListJ) {
        this.J = cusListJ;
    }

    public void setK(List<CusDataBean> cusListK) {
        this.K = cusListK;
    }

    public void setL(List<CusDataBean> cusListL) {
        this.L = cusListL;
    }

    public void setM(List<CusDataBean> cusListM) {
        this.M = cusListM;
    }

    public void setN(List<CusDataBean> cusListN) {
        this.N = cusListN;
    }

    public void setO(List<CusDataBean> cusListO) {
        this.O = cusListO;
    }

    public void setP(List<CusDataBean> cusListP) {
        this.P = cusListP;
    }

    public void setQ(List<CusDataBean> cusListQ) {
        this.Q = cusListQ;
    }

    public void setR(List<CusDataBean> cusListR) {
        this.R = cusListR;
    }

    public void setS(List<CusDataBean> cusListS) {
        this.S = cusListS;
    }

    public void setT(List<CusDataBean> cusListT) {
        this.T = cusListT;
    }

    /**
     * Overwrites the count with no check against the lists, so a negative or stale number is kept
     * exactly as given.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setU(List<CusDataBean> cusListU) {
        this.U = cusListU;
    }

    public void setV(List<CusDataBean> cusListV) {
        this.V = cusListV;
    }

    public void setW(List<CusDataBean> cusListW) {
        this.W = cusListW;
    }

    public void setX(List<CusDataBean> cusListX) {
        this.X = cusListX;
    }

    public void setY(List<CusDataBean> cusListY) {
        this.Y = cusListY;
    }

    public void setZ(List<CusDataBean> cusListZ) {
        this.Z = cusListZ;
    }


}
