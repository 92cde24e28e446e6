-- Tables of the remote health/archive/grade/plan/declare services' stand-ins (cn.belrilia.standin).
DO 0;
