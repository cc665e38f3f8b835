package com.syratia;

public final class R$xml {
    private R$xml() {}
}
