/*
 * Holds a fixed table of named int constants and named int arrays that other classes read directly
 * as static members. There are no methods and no logic, so there is no call order to follow. The
 * scalar constants are small, non-negative, and often repeated, so several names share one value.
 * Each array is a literal list of larger integers, and many of those values recur across several
 * arrays. Every value is written out literally: the scalars are compile-time constants, and the
 * arrays are built once, when the class is first initialized.
 */
package unnamed;

/**
 * Declared final, so no subclass can add or shadow members, and all access goes through the static
 * fields below. Each int field is a compile-time constant, so javac copies its value into every
 * class that reads it. A changed number therefore takes effect elsewhere only after those readers
 * are recompiled. Reading an int constant alone does not initialize this class. Touching any array
 * field does, and that runs every array initializer in textual order.
 */
public final class ResourceIds {

    /**
     * The value 0 is shared with many other names here, including idB2, idC4, idD0 and idE. These
     * names cannot serve as distinct keys: two of them as case labels in one switch fail to
     * compile as duplicate labels.
     */
    public static final int idA1 = 0;

    /**
     * The value 1 also belongs to idB1, idC2 and idD3, so comparing a value against this name
     * cannot tell those names apart.
     */
    public static final int idA3 = 1;

    /**
     * The uppercase names ending in 5 rise by one per letter from here: A5 is 13, B5 is 14, and so
     * on through O5 at 27. The run then jumps, as noted at idP5.
     */
    public static final int idA5 = 13;

    /**
     * A6 is 5 and B6 is 6, but C6 jumps to 9 and D6 to 10, so 7 and 8 are not used by this short
     * run.
     */
    public static final int idA6 = 5;

    /**
     * A7 and B7 continue the lowercase 7 run. That run goes from c7 at 0 to z7 at 23, so A7 takes
     * 24 and B7 takes 25.
     */
    public static final int idA7 = 24;

    /**
     * The 8-suffixed run crosses from lowercase to uppercase here. a8 is 7 and z8 is 32, then A8
     * is 33, and each following uppercase letter adds one up to X8 at 56.
     */
    public static final int idA8 = 33;

    /**
     * B0 has 3, the same value as F0. The two names collide even though they sit in different
     * places in the uppercase 0 sequence.
     */
    public static final int idB0 = 3;

    /**
     * Same value as idA3. Names with different letters can still hold equal numbers here.
     */
    public static final int idB1 = 1;

    public static final int idB2 = 0;

    public static final int idB3 = 2;

    public static final int idB5 = 14;

    public static final int idB6 = 6;

    public static final int idB7 = 25;

    public static final int idB8 = 34;

    /**
     * C1 is 2 while C2 is 1: within one letter, the digit suffix does not order the values.
     */
    public static final int idC1 = 2;

    public static final int idC2 = 1;

    public static final int idC4 = 0;

    public static final int idC5 = 15;

    /**
     * C6 is 9 because the run skips from B6 at 6 to C6 at 9, as described at idA6.
     */
    public static final int idC6 = 9;

    public static final int idC8 = 35;

    /**
     * The uppercase 0 run starts here at 0: E0 is 1, then F0 is 3, skipping 2. After that it
     * climbs by one per letter, G0 at 4 through Z0 at 23.
     */
    public static final int idD0 = 0;

    public static final int idD2 = 2;

    public static final int idD3 = 1;

    /**
     * D4 is 1 and begins a short run ending at G4 with 4. The later R4 and X4 runs restart from 0.
     */
    public static final int idD4 = 1;

    public static final int idD5 = 16;

    public static final int idD6 = 10;

    /**
     * The uppercase 7 run starts at 0 here and rises by one to N7 at 10. O7 is then 12 and P7 is
     * 14, leaving 11 and 13 out. R7 and T7 return to 0.
     */
    public static final int idD7 = 0;

    public static final int idD8 = 36;

    /**
     * Single-letter names form several separate runs rather than one sequence. E to P run 0 to 11,
     * R to Y run 1 to 8, l to s run 0 to 7, and v to x run 0 to 2. For example, idE and idl are
     * both 0.
     */
    public static final int idE = 0;

    public static final int idE0 = 1;

    /**
     * E1 is 0 while E0 is 1: the suffix digit does not order values within a letter.
     */
    public static final int idE1 = 0;

    public static final int idE3 = 2;

    public static final int idE4 = 2;

    public static final int idE5 = 17;

    public static final int idE7 = 1;

    public static final int idE8 = 37;

    public static final int idF = 1;

    /**
     * F0 is 3 because the run skips 2 after E0, which makes it equal to idB0.
     */
    public static final int idF0 = 3;

    public static final int idF1 = 1;

    public static final int idF3 = 3;

    public static final int idF4 = 3;

    public static final int idF5 = 18;

    public static final int idF7 = 2;

    public static final int idF8 = 38;

    public static final int idG = 2;

    public static final int idG0 = 4;

    public static final int idG3 = 4;

    public static final int idG4 = 4;

    public static final int idG5 = 19;

    public static final int idG7 = 3;

    public static final int idG8 = 39;

    public static final int idH = 3;

    /**
     * H0 is 5, one more than G0, in the steady stretch of the uppercase 0 run that ends at Z0 with
     * 23.
     */
    public static final int idH0 = 5;

    /**
     * H1 restarts a small run at 0: H1 is 0, I1 is 1 and J1 is 2.
     */
    public static final int idH1 = 0;

    /**
     * In the uppercase 3 names, G3 is 4 and H3 is 6, so 5 is skipped. The run then continues to K3
     * at 9 before M3 restarts at 0.
     */
    public static final int idH3 = 6;

    public static final int idH5 = 20;

    /**
     * H6 restarts the 6 suffix at 0, and each following letter adds one up to O6 at 7.
     */
    public static final int idH6 = 0;

    public static final int idH7 = 4;

    public static final int idH8 = 40;

    public static final int idI = 4;

    public static final int idI0 = 6;

    public static final int idI1 = 1;

    public static final int idI3 = 7;

    public static final int idI5 = 21;

    public static final int idI6 = 1;

    public static final int idI7 = 5;

    public static final int idI8 = 41;

    public static final int idJ = 5;

    public static final int idJ0 = 7;

    public static final int idJ1 = 2;

    public static final int idJ3 = 8;

    public static final int idJ5 = 22;

    public static final int idJ6 = 2;

    public static final int idJ7 = 6;

    public static final int idJ8 = 42;

    public static final int idK = 6;

    public static final int idK0 = 8;

    public static final int idK3 = 9;

    public static final int idK5 = 23;

    public static final int idK6 = 3;

    public static final int idK7 = 7;

    public static final int idK8 = 43;

    public static final int idL = 7;

    public static final int idL0 = 9;

    public static final int idL5 = 24;

    public static final int idL6 = 4;

    public static final int idL7 = 8;

    public static final int idL8 = 44;

    public static final int idM = 8;

    public static final int idM0 = 10;

    /**
     * M1 restarts at 0 and N1 is 1, so these equal H1 and I1.
     */
    public static final int idM1 = 0;

    /**
     * M3 restarts the uppercase 3 names at 0, rising by one up to V3 at 9. It therefore shares
     * values with earlier names such as idD3.
     */
    public static final int idM3 = 0;

    public static final int idM5 = 25;

    public static final int idM6 = 5;

    public static final int idM7 = 9;

    public static final int idM8 = 45;

    public static final int idN = 9;

    public static final int idN0 = 11;

    public static final int idN1 = 1;

    public static final int idN3 = 1;

    public static final int idN5 = 26;

    public static final int idN6 = 6;

    public static final int idN7 = 10;

    public static final int idN8 = 46;

    public static final int idO = 10;

    public static final int idO0 = 12;

    public static final int idO3 = 2;

    public static final int idO5 = 27;

    public static final int idO6 = 7;

    /**
     * O7 is 12 because 11 is skipped after N7 at 10.
     */
    public static final int idO7 = 12;

    public static final int idO8 = 47;

    public static final int idP = 11;

    public static final int idP0 = 13;

    public static final int idP3 = 3;

    /**
     * P5 jumps to 30, so 28 and 29 are not taken by the uppercase 5 run. Q5 to T5 then continue at
     * 31 to 34. New entries should not assume this run has no gaps.
     */
    public static final int idP5 = 30;

    /**
     * P7 is 14, skipping 13 after O7; P7 is the last name in this part of the uppercase 7 run.
     */
    public static final int idP7 = 14;

    public static final int idP8 = 48;

    public static final int idQ0 = 14;

    public static final int idQ3 = 4;

    public static final int idQ5 = 31;

    public static final int idQ8 = 49;

    /**
     * There is no idQ, and idR starts a second single-letter run at 1. That run continues to idY
     * at 8, overlapping values from the E to P run.
     */
    public static final int idR = 1;

    public static final int idR0 = 15;

    public static final int idR3 = 5;

    /**
     * R4 restarts the 4 suffix at 0, rising by one up to V4 at 4, which gives values equal to the
     * earlier D4 to G4 names.
     */
    public static final int idR4 = 0;

    public static final int idR5 = 32;

    /**
     * R7 is 0 again, and so is T7. U7 to Z7 then run 1 to 6.
     */
    public static final int idR7 = 0;

    public static final int idR8 = 50;

    public static final int idS = 2;

    public static final int idS0 = 16;

    public static final int idS3 = 6;

    public static final int idS4 = 1;

    public static final int idS5 = 33;

    public static final int idS8 = 51;

    public static final int idT = 3;

    public static final int idT0 = 17;

    public static final int idT3 = 7;

    public static final int idT4 = 2;

    public static final int idT5 = 34;

    public static final int idT7 = 0;

    public static final int idT8 = 52;

    public static final int idU = 4;

    public static final int idU0 = 18;

    public static final int idU3 = 8;

    public static final int idU4 = 3;

    public static final int idU7 = 1;

    public static final int idU8 = 53;

    public static final int idV = 5;

    public static final int idV0 = 19;

    /**
     * V2 starts a 2-suffix run at 0 that reaches Y2 at 3. The lowercase 2 names later restart from
     * 0 as well.
     */
    public static final int idV2 = 0;

    public static final int idV3 = 9;

    public static final int idV4 = 4;

    public static final int idV7 = 2;

    public static final int idV8 = 54;

    public static final int idW = 6;

    public static final int idW0 = 20;

    public static final int idW2 = 1;

    /**
     * W6 and Y6 both hold 0, with Z6 at 1.
     */
    public static final int idW6 = 0;

    public static final int idW7 = 3;

    public static final int idW8 = 55;

    public static final int idX = 7;

    public static final int idX0 = 21;

    public static final int idX2 = 2;

    /**
     * X3 restarts at 0, with Y3 at 1 and Z3 at 2.
     */
    public static final int idX3 = 0;

    /**
     * X4 restarts the 4 suffix at 0. It climbs by one through e4 at 7, then jumps to f4 at 11.
     */
    public static final int idX4 = 0;

    public static final int idX7 = 4;

    public static final int idX8 = 56;

    public static final int idY = 8;

    public static final int idY0 = 22;

    public static final int idY2 = 3;

    public static final int idY3 = 1;

    public static final int idY4 = 1;

    public static final int idY6 = 0;

    public static final int idY7 = 5;

    /**
     * Y8 is 59, skipping 57 and 58 after X8 at 56. Z8 then takes 60.
     */
    public static final int idY8 = 59;

    public static final int idZ0 = 23;

    public static final int idZ3 = 2;

    public static final int idZ4 = 2;

    public static final int idZ6 = 1;

    public static final int idZ7 = 6;

    /**
     * Z8 at 60 ends the uppercase 8 run. The 9-suffixed lowercase names continue from 61.
     */
    public static final int idZ8 = 60;

    /**
     * The lowercase 1 run starts at 24 and rises by one per letter: for example, e1 is 28 and n1
     * is 37.
     */
    public static final int ida1 = 24;

    public static final int ida4 = 3;

    /**
     * The lowercase 5 run starts at 3, rising to k5 at 13. n5 then restarts at 0, so a5 and q5
     * both hold 3.
     */
    public static final int ida5 = 3;

    public static final int ida6 = 0;

    public static final int ida7 = 2;

    /**
     * The lowercase 8 run starts at 7 and adds one per letter up to z8 at 32, just below A8.
     */
    public static final int ida8 = 7;

    /**
     * The 9-suffixed names run from a9 at 61 up to f9 at 66. Later h9, i9 and j9 restart at 0.
     */
    public static final int ida9 = 61;

    public static final int idb0 = 0;

    public static final int idb1 = 25;

    public static final int idb2 = 0;

    /**
     * b3 is 0, c3 is 1 and d3 is 2; f3 then restarts at 0.
     */
    public static final int idb3 = 0;

    public static final int idb4 = 4;

    public static final int idb5 = 4;

    public static final int idb8 = 8;

    public static final int idb9 = 62;

    public static final int idc0 = 1;

    public static final int idc1 = 26;

    public static final int idc2 = 1;

    public static final int idc3 = 1;

    public static final int idc4 = 5;

    public static final int idc5 = 5;

    /**
     * The lowercase 7 run starts at 0 here. It climbs by one per letter to z7 at 23 and carries on
     * into A7 and B7.
     */
    public static final int idc7 = 0;

    public static final int idc8 = 9;

    public static final int idc9 = 63;

    public static final int idd1 = 27;

    public static final int idd3 = 2;

    public static final int idd4 = 6;

    public static final int idd5 = 6;

    public static final int idd7 = 1;

    public static final int idd8 = 10;

    public static final int idd9 = 64;

    public static final int ide0 = 0;

    public static final int ide1 = 28;

    public static final int ide2 = 0;

    public static final int ide4 = 7;

    public static final int ide5 = 7;

    public static final int ide7 = 2;

    public static final int ide8 = 11;

    public static final int ide9 = 65;

    public static final int idf0 = 1;

    public static final int idf1 = 29;

    public static final int idf2 = 1;

    public static final int idf3 = 0;

    /**
     * f4 jumps to 11 after e4 at 7, leaving 8, 9 and 10 unused by this run. g4 follows at 12.
     */
    public static final int idf4 = 11;

    public static final int idf5 = 8;

    public static final int idf6 = 0;

    public static final int idf7 = 3;

    public static final int idf8 = 12;

    /**
     * At 66, f9 holds the largest scalar value among these fields.
     */
    public static final int idf9 = 66;

    public static final int idg0 = 2;

    public static final int idg1 = 30;

    public static final int idg2 = 2;

    public static final int idg3 = 1;

    public static final int idg4 = 12;

    public static final int idg5 = 9;

    public static final int idg7 = 4;

    public static final int idg8 = 13;

    public static final int idh0 = 3;

    public static final int idh1 = 31;

    public static final int idh2 = 3;

    public static final int idh3 = 2;

    public static final int idh5 = 10;

    public static final int idh6 = 0;

    public static final int idh7 = 5;

    public static final int idh8 = 14;

    /**
     * h9 restarts the 9 suffix at 0, followed by i9 at 1 and j9 at 2.
     */
    public static final int idh9 = 0;

    public static final int idi0 = 4;

    public static final int idi1 = 32;

    public static final int idi2 = 4;

    public static final int idi3 = 3;

    public static final int idi4 = 0;

    public static final int idi5 = 11;

    public static final int idi7 = 6;

    public static final int idi8 = 15;

    public static final int idi9 = 1;

    public static final int idj0 = 5;

    public static final int idj1 = 33;

    public static final int idj2 = 5;

    public static final int idj3 = 4;

    public static final int idj4 = 1;

    public static final int idj5 = 12;

    public static final int idj7 = 7;

    public static final int idj8 = 16;

    public static final int idj9 = 2;

    public static final int idk0 = 6;

    public static final int idk1 = 34;

    public static final int idk2 = 6;

    public static final int idk3 = 5;

    public static final int idk4 = 2;

    public static final int idk5 = 13;

    /**
     * k6 restarts the lowercase 6 run at 0, rising by one to t6 at 9.
     */
    public static final int idk6 = 0;

    public static final int idk7 = 8;

    public static final int idk8 = 17;

    public static final int idl = 0;

    public static final int idl0 = 7;

    public static final int idl1 = 35;

    public static final int idl2 = 7;

    public static final int idl3 = 6;

    public static final int idl6 = 1;

    public static final int idl7 = 9;

    public static final int idl8 = 18;

    public static final int idm = 1;

    public static final int idm0 = 8;

    public static final int idm1 = 36;

    public static final int idm2 = 8;

    public static final int idm3 = 7;

    public static final int idm6 = 2;

    public static final int idm7 = 10;

    public static final int idm8 = 19;

    public static final int idn = 2;

    public static final int idn0 = 9;

    public static final int idn1 = 37;

    public static final int idn2 = 9;

    public static final int idn3 = 8;

    /**
     * n4 and n5 are both 0. n5 starts the second lowercase 5 run, which ends at z5 with 12.
     */
    public static final int idn4 = 0;

    public static final int idn5 = 0;

    public static final int idn6 = 3;

    public static final int idn7 = 11;

    public static final int idn8 = 20;

    public static final int ido = 3;

    public static final int ido0 = 10;

    /**
     * o1 is 39, so 38 is skipped after n1 at 37. p1 and q1 follow at 40 and 41.
     */
    public static final int ido1 = 39;

    public static final int ido2 = 10;

    public static final int ido3 = 9;

    public static final int ido4 = 1;

    public static final int ido5 = 1;

    public static final int ido6 = 4;

    public static final int ido7 = 12;

    public static final int ido8 = 21;

    public static final int idp = 4;

    public static final int idp0 = 11;

    public static final int idp1 = 40;

    public static final int idp2 = 11;

    public static final int idp3 = 10;

    public static final int idp5 = 2;

    public static final int idp6 = 5;

    public static final int idp7 = 13;

    public static final int idp8 = 22;

    public static final int idq = 5;

    public static final int idq0 = 12;

    public static final int idq1 = 41;

    public static final int idq2 = 12;

    public static final int idq3 = 11;

    public static final int idq4 = 0;

    public static final int idq5 = 3;

    public static final int idq6 = 6;

    public static final int idq7 = 14;

    public static final int idq8 = 23;

    public static final int idr = 6;

    public static final int idr0 = 13;

    /**
     * r2 is 15, skipping 13 and 14 after q2 at 12. s2 follows at 16.
     */
    public static final int idr2 = 15;

    public static final int idr3 = 12;

    public static final int idr4 = 1;

    public static final int idr5 = 4;

    public static final int idr6 = 7;

    public static final int idr7 = 15;

    public static final int idr8 = 24;

    public static final int ids = 7;

    public static final int ids0 = 14;

    /**
     * s1 restarts the lowercase 1 names at 0. They rise by one to y1 at 6.
     */
    public static final int ids1 = 0;

    public static final int ids2 = 16;

    public static final int ids3 = 13;

    public static final int ids5 = 5;

    public static final int ids6 = 8;

    public static final int ids7 = 16;

    public static final int ids8 = 25;

    public static final int idt0 = 15;

    public static final int idt1 = 1;

    public static final int idt3 = 14;

    public static final int idt4 = 0;

    public static final int idt5 = 6;

    public static final int idt6 = 9;

    public static final int idt7 = 17;

    public static final int idt8 = 26;

    public static final int idu0 = 16;

    public static final int idu1 = 2;

    public static final int idu2 = 0;

    public static final int idu3 = 15;

    public static final int idu4 = 1;

    public static final int idu5 = 7;

    public static final int idu7 = 18;

    public static final int idu8 = 27;

    public static final int idv = 0;

    public static final int idv0 = 17;

    public static final int idv1 = 3;

    public static final int idv3 = 16;

    public static final int idv4 = 2;

    public static final int idv5 = 8;

    /**
     * v6 restarts the 6 suffix at 0 again, rising to z6 at 4.
     */
    public static final int idv6 = 0;

    public static final int idv7 = 19;

    public static final int idv8 = 28;

    public static final int idw = 1;

    public static final int idw0 = 18;

    public static final int idw1 = 4;

    public static final int idw2 = 0;

    /**
     * w3 is 19, skipping 17 and 18 after v3 at 16. x3 follows at 20.
     */
    public static final int idw3 = 19;

    public static final int idw5 = 9;

    public static final int idw6 = 1;

    public static final int idw7 = 20;

    public static final int idw8 = 29;

    public static final int idx = 2;

    public static final int idx0 = 19;

    public static final int idx1 = 5;

    public static final int idx2 = 1;

    public static final int idx3 = 20;

    public static final int idx4 = 0;

    public static final int idx5 = 10;

    public static final int idx6 = 2;

    public static final int idx7 = 21;

    public static final int idx8 = 30;

    public static final int idy0 = 20;

    public static final int idy1 = 6;

    public static final int idy4 = 1;

    public static final int idy5 = 11;

    public static final int idy6 = 3;

    public static final int idy7 = 22;

    public static final int idy8 = 31;

    /**
     * z3 restarts at 0 instead of continuing from x3 at 20.
     */
    public static final int idz3 = 0;

    public static final int idz4 = 2;

    public static final int idz5 = 12;

    public static final int idz6 = 4;

    public static final int idz7 = 23;

    /**
     * z8 at 32 ends the lowercase 8 run; A8 picks up at 33.
     */
    public static final int idz8 = 32;

    /**
     * Holds 29 entries, so valid indexes are 0 through 28, and a higher index throws
     * ArrayIndexOutOfBoundsException. The value 2130968988 here also appears in idsk, idsZ, idsY1,
     * idsZ1, idsd2, idse3, idsW4, idsm5 and idsG6.
     */
    public static final int[] idsa = new int[]{
            2130968652, 2130968659, 2130968660, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881,
            2130968882, 2130968937, 2130968955, 2130968956, 2130968988, 2130969100, 2130969107, 2130969115,
            2130969116, 2130969120, 2130969139, 2130969160, 2130969283, 2130969420, 2130969471, 2130969478,
            2130969479, 2130969659, 2130969663, 2130969791, 2130969804
    };

    /**
     * One entry. The same value is the first entry of idsV1, idsR2 and idsm5.
     */
    public static final int[] idsb = new int[]{
            16842931
    };

    /**
     * One entry. The same value appears in idsA0, idsS7 and idsl9.
     */
    public static final int[] idsc = new int[]{
            16843071
    };

    /**
     * Empty but not null: its length is 0, loops over it run zero times, and any index throws.
     */
    public static final int[] idsd = new int[]{};

    /**
     * Six entries. All but 2130968802 also appear in idsa.
     */
    public static final int[] idse = new int[]{
            2130968652, 2130968659, 2130968802, 2130969100, 2130969663, 2130969804
    };

    /**
     * Two entries, so the last valid index is 1.
     */
    public static final int[] idsf = new int[]{
            2130969010, 2130969145
    };

    /**
     * Eight entries; the first is smaller than the rest, and the remaining seven are all above two
     * billion.
     */
    public static final int[] idsg = new int[]{
            16842994, 2130968716, 2130968717, 2130969272, 2130969273, 2130969416, 2130969579, 2130969593
    };

    /**
     * Same six values in the same order as idsR6, but each new int[] creates its own array object.
     * So idsh == idsR6 is false while Arrays.equals on them is true.
     */
    public static final int[] idsh = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Two entries. The second alone makes up idsS6 and also opens idsj.
     */
    public static final int[] idsi = new int[]{
            16842960, 16843161
    };

    /**
     * Four entries beginning with the value shared with idsi and idsS6.
     */
    public static final int[] idsj = new int[]{
            16843161, 16843849, 16843850, 16843851
    };

    /**
     * Eight entries in ascending order: three below 17 million and five above two billion.
     * 2130968988 is the fourth.
     */
    public static final int[] idsk = new int[]{
            16842964, 16843919, 16844096, 2130968988, 2130969011, 2130969262, 2130969263, 2130969649
    };

    /**
     * Four entries from 2130969643 to 2130969647 without 2130969645, which appears in idsW3
     * instead.
     */
    public static final int[] idst = new int[]{
            2130969643, 2130969644, 2130969646, 2130969647
    };

    /**
     * Three consecutive values, 2130969258 to 2130969260.
     */
    public static final int[] idsu = new int[]{
            2130969258, 2130969259, 2130969260
    };

    public static final int[] idsy = new int[]{
            16843033, 2130969634, 2130969789, 2130969790
    };

    public static final int[] idsz = new int[]{
            16843074, 2130969784, 2130969785, 2130969786
    };

    /**
     * Seven entries, all below 17 million.
     */
    public static final int[] idsA = new int[]{
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * Twenty-two entries. The last four, 2130969076, 2130969085, 2130969705 and 2130969760, are
     * also the last four of idsC7.
     */
    public static final int[] idsB = new int[]{
            16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968969, 2130968970,
            2130968971, 2130968972, 2130968974, 2130968975, 2130968976, 2130968977, 2130968992, 2130969044,
            2130969076, 2130969085, 2130969187, 2130969265, 2130969705, 2130969760
    };

    /**
     * Mostly runs of consecutive values with gaps between them. For example, 2130968578 to
     * 2130968590 is followed by 2130968592; the missing 2130968591 appears in idsI4.
     */
    public static final int[] idsC = new int[]{
            16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
            2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
            2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
            2130968609, 2130968610, 2130968614, 2130968623, 2130968624, 2130968625, 2130968626, 2130968644,
            2130968690, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968719, 2130968720,
            2130968746, 2130968756, 2130968815, 2130968816, 2130968817, 2130968819, 2130968820, 2130968821,
            2130968822, 2130968839, 2130968841, 2130968852, 2130968892, 2130968952, 2130968953, 2130968954,
            2130968958, 2130968963, 2130968981, 2130968982, 2130968985, 2130968986, 2130968987, 2130969115,
            2130969133, 2130969268, 2130969269, 2130969270, 2130969271, 2130969274, 2130969275, 2130969276,
            2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969445, 2130969446,
            2130969447, 2130969470, 2130969472, 2130969486, 2130969488, 2130969489, 2130969490, 2130969526,
            2130969527, 2130969528, 2130969529, 2130969613, 2130969614, 2130969671, 2130969728, 2130969730,
            2130969731, 2130969732, 2130969734, 2130969735, 2130969736, 2130969737, 2130969748, 2130969749,
            2130969806, 2130969807, 2130969809, 2130969810, 2130969851, 2130969865, 2130969866, 2130969867,
            2130969868, 2130969869, 2130969870, 2130969871, 2130969872, 2130969873, 2130969874
    };

    /**
     * Twelve entries, so indexes run 0 to 11.
     */
    public static final int[] idsD = new int[]{
            2130968653, 2130968663, 2130968664, 2130968666, 2130968667, 2130968668, 2130969117, 2130969118,
            2130969349, 2130969426, 2130969849, 2130969850
    };

    /**
     * Nine entries: one below 17 million and eight above two billion.
     */
    public static final int[] idsQ = new int[]{
            16843065, 2130969105, 2130969140, 2130969363, 2130969572, 2130969574, 2130969819, 2130969822,
            2130969824
    };

    /**
     * Twelve entries. The last three, 2130969438, 2130969440 and 2130969441, also appear in idsd0
     * and idsJ2.
     */
    public static final int[] idsZ = new int[]{
            2130968661, 2130968988, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969108,
            2130969419, 2130969438, 2130969440, 2130969441
    };

    /**
     * Two entries; the first also appears in idsA0 and idsk9.
     */
    public static final int[] idsa0 = new int[]{
            16843072, 2130969154
    };

    /**
     * Twenty-two entries. All seven values of idsJ2 are contained here.
     */
    public static final int[] idsd0 = new int[]{
            16843039, 16843040, 16843840, 2130968661, 2130968677, 2130968678, 2130968679, 2130968680,
            2130968681, 2130968683, 2130968684, 2130968685, 2130969091, 2130969306, 2130969307, 2130969308,
            2130969438, 2130969440, 2130969441, 2130969444, 2130969533, 2130969536
    };

    /**
     * A single entry.
     */
    public static final int[] idsz0 = new int[]{
            2130968627
    };

    /**
     * Thirteen entries. The first equals the only entry of idsc.
     */
    public static final int[] idsA0 = new int[]{
            16843071, 16843072, 2130968723, 2130968724, 2130968725, 2130968727, 2130968728, 2130968729,
            2130968883, 2130968884, 2130968886, 2130968887, 2130968889
    };

    /**
     * Forty-two entries, so indexes run 0 to 41. The pair 2130969533 and 2130969536, which alone
     * makes up idsp4, appears here as well.
     */
    public static final int[] idsC0 = new int[]{
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968749, 2130968750,
            2130968754, 2130968755, 2130968757, 2130968758, 2130968759, 2130968761, 2130968762, 2130968763,
            2130968764, 2130968765, 2130968766, 2130968767, 2130968772, 2130968773, 2130968774, 2130968776,
            2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130969002,
            2130969106, 2130969121, 2130969125, 2130969503, 2130969533, 2130969536, 2130969576, 2130969750,
            2130969765
    };

    /**
     * Seven entries. 2130969530 and 2130969595 are shared with idsy3.
     */
    public static final int[] idsr1 = new int[]{
            2130968748, 2130968768, 2130968769, 2130968770, 2130969530, 2130969594, 2130969595
    };

    public static final int[] idsz1 = new int[]{
            2130969141, 2130969143, 2130969144
    };

    /**
     * Two entries that are not consecutive: 2130968791 and 2130968794.
     */
    public static final int[] idsD1 = new int[]{
            2130968791, 2130968794
    };

    /**
     * Three entries. The middle value alone makes up idsZ5.
     */
    public static final int[] idsG1 = new int[]{
            2130968792, 2130969337, 2130969531
    };

    /**
     * Twenty-three entries, so the last valid index is 22.
     */
    public static final int[] idsK1 = new int[]{
            2130968806, 2130968807, 2130968808, 2130968890, 2130969013, 2130969014, 2130969015, 2130969016,
            2130969017, 2130969018, 2130969019, 2130969020, 2130969027, 2130969087, 2130969352, 2130969515,
            2130969517, 2130969650, 2130969791, 2130969793, 2130969794, 2130969801, 2130969805
    };

    /**
     * Two consecutive values.
     */
    public static final int[] idsL1 = new int[]{
            2130969196, 2130969197
    };

    /**
     * Five entries. The first also opens idsH2 and appears in idsQ4.
     */
    public static final int[] idsO1 = new int[]{
            16843173, 16843551, 16844359, 2130968628, 2130969183
    };

    /**
     * Four entries, one below 17 million and three above two billion.
     */
    public static final int[] idsP1 = new int[]{
            16843015, 2130968714, 2130968721, 2130968722
    };

    /**
     * Long and largely shared with idsR1 and idsT1, yet not equal to either. Index positions
     * therefore do not line up between the three arrays.
     */
    public static final int[] idsQ1 = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968632,
            2130968672, 2130968673, 2130968674, 2130968742, 2130968872, 2130968873, 2130968968, 2130969056,
            2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064,
            2130969065, 2130969066, 2130969067, 2130969068, 2130969070, 2130969071, 2130969072, 2130969073,
            2130969074, 2130969096, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
            2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211,
            2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
            2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
            2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
            2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
            2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
            2130969253, 2130969256, 2130969261, 2130969397, 2130969398, 2130969453, 2130969460, 2130969468,
            2130969480, 2130969481, 2130969482, 2130969827, 2130969829, 2130969831, 2130969856
    };

    /**
     * Overlaps heavily with idsQ1. It contains 16842965 to 16842969, which idsQ1 does not, so
     * equal indexes in the two arrays can name different values.
     */
    public static final int[] idsR1 = new int[]{
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968672, 2130968673, 2130968674,
            2130968742, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968869, 2130968872,
            2130968873, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062,
            2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969070, 2130969071,
            2130969072, 2130969073, 2130969074, 2130969096, 2130969190, 2130969198, 2130969199, 2130969200,
            2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208,
            2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216,
            2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
            2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232,
            2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
            2130969241, 2130969242, 2130969243, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
            2130969250, 2130969251, 2130969252, 2130969253, 2130969256, 2130969257, 2130969261
    };

    /**
     * Two entries.
     */
    public static final int[] idsS1 = new int[]{
            2130968875, 2130969464
    };

    /**
     * Close to idsQ1 but not the same. This array also holds 16843189, 16843190, 2130968868 and
     * 2130968951, while idsQ1 alone holds 2130969216, 2130969239, 2130969480, 2130969481,
     * 2130969827 and 2130969856. Every entry after the first difference sits at a different index.
     */
    public static final int[] idsT1 = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968631, 2130968632, 2130968672, 2130968673, 2130968674, 2130968742, 2130968868, 2130968872,
            2130968873, 2130968951, 2130968968, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060,
            2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068,
            2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969096, 2130969198, 2130969199,
            2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
            2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215,
            2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
            2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232,
            2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969240, 2130969241,
            2130969242, 2130969243, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
            2130969251, 2130969252, 2130969253, 2130969256, 2130969261, 2130969397, 2130969398, 2130969453,
            2130969460, 2130969468, 2130969482, 2130969829, 2130969831
    };

    /**
     * Two entries.
     */
    public static final int[] idsU1 = new int[]{
            2130969182, 2130969648
    };

    /**
     * Seven entries; the first equals idsb's only entry.
     */
    public static final int[] idsV1 = new int[]{
            16842931, 2130969193, 2130969194, 2130969195, 2130969244, 2130969254, 2130969255
    };

    /**
     * Eleven entries, mostly the consecutive span 2130968931 to 2130968940 without 2130968937.
     */
    public static final int[] idsW1 = new int[]{
            2130968642, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968938,
            2130968939, 2130968940, 2130969360
    };

    /**
     * Eight entries.
     */
    public static final int[] idsX1 = new int[]{
            2130968638, 2130968639, 2130968669, 2130968814, 2130968973, 2130969090, 2130969612, 2130969772
    };

    /**
     * One entry, a value that recurs in many other arrays, as listed at idsa.
     */
    public static final int[] idsY1 = new int[]{
            2130968988
    };

    /**
     * Six entries; the second is the value held alone by idsY1.
     */
    public static final int[] idsZ1 = new int[]{
            2130968805, 2130968988, 2130969021, 2130969106, 2130969576, 2130969589
    };

    /**
     * Two consecutive values. The first alone makes up idst2.
     */
    public static final int[] idsa2 = new int[]{
            2130968675, 2130968676
    };

    /**
     * Seventeen entries: one below 17 million, then sixteen above two billion.
     */
    public static final int[] idsd2 = new int[]{
            16842766, 2130968661, 2130968662, 2130968689, 2130968988, 2130969002, 2130969033, 2130969034,
            2130969106, 2130969119, 2130969351, 2130969477, 2130969503, 2130969533, 2130969536, 2130969576,
            2130969844
    };

    /**
     * One entry, equal to the first entry of idsa2.
     */
    public static final int[] idst2 = new int[]{
            2130968675
    };

    /**
     * Two entries.
     */
    public static final int[] idsv2 = new int[]{
            2130969171, 2130969266
    };

    /**
     * Seven consecutive values: 2130969077 plus 6 gives the last, 2130969083.
     */
    public static final int[] idsy2 = new int[]{
            2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083
    };

    /**
     * Ten entries, five below 17 million and five above two billion.
     */
    public static final int[] idsz2 = new int[]{
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969075, 2130969084, 2130969085, 2130969086,
            2130969836
    };

    /**
     * Three entries.
     */
    public static final int[] idsA2 = new int[]{
            16843017, 16843264, 2130969088
    };

    /**
     * Three entries. idsF2 holds the same values without the middle one, so index 1 differs
     * between the two: 16842960 here, 16842961 there.
     */
    public static final int[] idsE2 = new int[]{
            16842755, 16842960, 16842961
    };

    /**
     * Two entries, equal to idsE2 with its middle entry removed.
     */
    public static final int[] idsF2 = new int[]{
            16842755, 16842961
    };

    /**
     * Twelve entries, all below 17 million.
     */
    public static final int[] idsG2 = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };

    /**
     * Two entries; the first also opens idsO1.
     */
    public static final int[] idsH2 = new int[]{
            16843173, 16844052
    };

    /**
     * Fourteen entries.
     */
    public static final int[] idsI2 = new int[]{
            2130968630, 2130968686, 2130968707, 2130968891, 2130968928, 2130969134, 2130969135, 2130969136,
            2130969137, 2130969436, 2130969505, 2130969506, 2130969507, 2130969858
    };

    /**
     * Seven entries, every one also present in idsd0.
     */
    public static final int[] idsJ2 = new int[]{
            2130969306, 2130969307, 2130969308, 2130969438, 2130969440, 2130969441, 2130969444
    };

    /**
     * Nineteen entries. idsm9 holds twelve of them, dropping the first and six of the larger
     * values.
     */
    public static final int[] idsK2 = new int[]{
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968930, 2130969089, 2130969397, 2130969399, 2130969827, 2130969829,
            2130969831
    };

    /**
     * Twenty-one entries. The first sixteen match idsN2, but this array ends with 2130969860 to
     * 2130969864 while idsN2 ends with 2130969859 to 2130969863.
     */
    public static final int[] idsL2 = new int[]{
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968930, 2130969089, 2130969397, 2130969399, 2130969829, 2130969831, 2130969860,
            2130969861, 2130969862, 2130969863, 2130969864
    };

    /**
     * Twelve entries.
     */
    public static final int[] idsM2 = new int[]{
            2130968930, 2130968968, 2130969089, 2130969180, 2130969399, 2130969453, 2130969455, 2130969456,
            2130969457, 2130969458, 2130969596, 2130969829
    };

    /**
     * Twenty-one entries that differ from idsL2 only in the last five, as described there.
     */
    public static final int[] idsN2 = new int[]{
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968930, 2130969089, 2130969397, 2130969399, 2130969829, 2130969831, 2130969859,
            2130969860, 2130969861, 2130969862, 2130969863
    };

    /**
     * Thirteen entries.
     */
    public static final int[] idsO2 = new int[]{
            2130969089, 2130969399, 2130969400, 2130969401, 2130969428, 2130969430, 2130969431, 2130969833,
            2130969834, 2130969835, 2130969853, 2130969854, 2130969855
    };

    /**
     * Long and close to idsQ1. It runs 2130969198 through 2130969231, then resumes at 2130969233,
     * so 2130969232 is absent.
     */
    public static final int[] idsP2 = new int[]{
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968672, 2130968673, 2130968674, 2130968742, 2130968872, 2130968873, 2130969096, 2130969198,
            2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
            2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
            2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
            2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230,
            2130969231, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239,
            2130969240, 2130969241, 2130969242, 2130969243, 2130969245, 2130969246, 2130969247, 2130969248,
            2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969256, 2130969261, 2130969350,
            2130969354, 2130969362, 2130969366
    };

    /**
     * Nine entries.
     */
    public static final int[] idsQ2 = new int[]{
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968956, 2130968961, 2130969355, 2130969575
    };

    /**
     * Four entries; the first equals idsb's only entry.
     */
    public static final int[] idsR2 = new int[]{
            16842931, 16842996, 16842997, 16843137
    };

    /**
     * Two entries.
     */
    public static final int[] idsS2 = new int[]{
            2130969138, 2130969142
    };

    /**
     * Two consecutive values.
     */
    public static final int[] idsT2 = new int[]{
            16843436, 16843437
    };

    /**
     * Four consecutive values, 2130968654 to 2130968657.
     */
    public static final int[] idsU2 = new int[]{
            2130968654, 2130968655, 2130968656, 2130968657
    };

    /**
     * Six consecutive values, 2130969309 to 2130969314.
     */
    public static final int[] idsZ2 = new int[]{
            2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314
    };

    /**
     * Three entries.
     */
    public static final int[] idsa3 = new int[]{
            16843296, 2130969591, 2130969592
    };

    /**
     * Twenty-one entries. The four consecutive values 16843191 to 16843194 also open idsL3.
     */
    public static final int[] idse3 = new int[]{
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968661, 2130968662, 2130968900,
            2130968988, 2130969120, 2130969122, 2130969123, 2130969124, 2130969126, 2130969127, 2130969503,
            2130969533, 2130969536, 2130969651, 2130969652
    };

    /**
     * Three entries; the last two also appear in idsr1.
     */
    public static final int[] idsy3 = new int[]{
            2130968747, 2130969530, 2130969595
    };

    /**
     * Ten entries.
     */
    public static final int[] idsC3 = new int[]{
            16843277, 2130968941, 2130968942, 2130968943, 2130968944, 2130969425, 2130969487, 2130969875,
            2130969876, 2130969877
    };

    /**
     * Ten entries; the first four are shared with idse3.
     */
    public static final int[] idsL3 = new int[]{
            16843191, 16843192, 16843193, 16843194, 2130969152, 2130969164, 2130969165, 2130969172,
            2130969173, 2130969177
    };

    /**
     * Thirteen entries.
     */
    public static final int[] idsW3 = new int[]{
            16843237, 2130968726, 2130968749, 2130968751, 2130968752, 2130968753, 2130968754, 2130969503,
            2130969533, 2130969536, 2130969645, 2130969651, 2130969652
    };

    /**
     * Three entries. idsm4 is this array without the middle value, and idsV6 holds only the last.
     */
    public static final int[] idsh4 = new int[]{
            2130968721, 2130968741, 2130969845
    };

    /**
     * Five entries.
     */
    public static final int[] idsl4 = new int[]{
            2130968957, 2130968959, 2130968960, 2130968962, 2130969188
    };

    /**
     * Two entries, equal to idsh4 with 2130968741 removed.
     */
    public static final int[] idsm4 = new int[]{
            2130968721, 2130969845
    };

    /**
     * Two entries that recur together in idsd0, idsC0, idsd2, idse3, idsW3, idsm5, idsu6 and
     * idsS7.
     */
    public static final int[] idsp4 = new int[]{
            2130969533, 2130969536
    };

    /**
     * Three entries. idsw4 has the same last two and a different first.
     */
    public static final int[] idss4 = new int[]{
            16843958, 16844159, 2130969265
    };

    /**
     * Three entries matching idss4 except at index 0.
     */
    public static final int[] idsw4 = new int[]{
            16842804, 16844159, 2130969265
    };

    /**
     * Two entries.
     */
    public static final int[] idsA4 = new int[]{
            2130968793, 2130969181
    };

    /**
     * Five entries.
     */
    public static final int[] idsB4 = new int[]{
            2130969284, 2130969286, 2130969419, 2130969660, 2130969792
    };

    /**
     * Six entries. The last, 16843232, is not in idsI4, while the first five are.
     */
    public static final int[] idsH4 = new int[]{
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * Twenty-three entries.
     */
    public static final int[] idsI4 = new int[]{
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968629, 2130968876,
            2130969126, 2130969127, 2130969427, 2130969573, 2130969812
    };

    /**
     * Nine entries.
     */
    public static final int[] idsJ4 = new int[]{
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969476, 2130969653
    };

    /**
     * Six consecutive values, 2130969367 to 2130969372.
     */
    public static final int[] idsK4 = new int[]{
            2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372
    };

    /**
     * Ten entries.
     */
    public static final int[] idsL4 = new int[]{
            2130968631, 2130968632, 2130968968, 2130969396, 2130969398, 2130969453, 2130969480, 2130969481,
            2130969482, 2130969829
    };

    /**
     * Two entries.
     */
    public static final int[] idsM4 = new int[]{
            2130969429, 2130969432
    };

    /**
     * Six entries.
     */
    public static final int[] idsN4 = new int[]{
            2130968636, 2130968929, 2130969190, 2130969374, 2130969397, 2130969577
    };

    /**
     * Two entries.
     */
    public static final int[] idsO4 = new int[]{
            2130968945, 2130969191
    };

    /**
     * Three consecutive values, 2130969702 to 2130969704.
     */
    public static final int[] idsP4 = new int[]{
            2130969702, 2130969703, 2130969704
    };

    /**
     * Five entries: three below 17 million, then two above two billion.
     */
    public static final int[] idsQ4 = new int[]{
            16843093, 16843097, 16843173, 2130969305, 2130969533
    };

    /**
     * Fourteen entries.
     */
    public static final int[] idsW4 = new int[]{
            2130968661, 2130968988, 2130969150, 2130969151, 2130969156, 2130969157, 2130969161, 2130969162,
            2130969163, 2130969175, 2130969176, 2130969177, 2130969186, 2130969356
    };

    /**
     * Five entries.
     */
    public static final int[] idsl5 = new int[]{
            2130969099, 2130969159, 2130969357, 2130969438, 2130969444
    };

    /**
     * Thirty-five entries, so indexes run 0 to 34. The first equals idsb's only entry.
     */
    public static final int[] idsm5 = new int[]{
            16842931, 16842964, 16842973, 16843039, 2130968692, 2130968959, 2130968960, 2130968979,
            2130968988, 2130969099, 2130969151, 2130969153, 2130969155, 2130969156, 2130969157, 2130969158,
            2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
            2130969174, 2130969177, 2130969178, 2130969356, 2130969533, 2130969536, 2130969654, 2130969655,
            2130969656, 2130969657, 2130969813
    };

    /**
     * Two entries.
     */
    public static final int[] idsU5 = new int[]{
            2130968790, 2130969701
    };

    /**
     * Nineteen entries.
     */
    public static final int[] idsV5 = new int[]{
            2130968643, 2130968964, 2130968966, 2130968967, 2130969264, 2130969346, 2130969353, 2130969402,
            2130969423, 2130969434, 2130969504, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620,
            2130969814, 2130969815, 2130969816
    };

    /**
     * Three entries.
     */
    public static final int[] idsW5 = new int[]{
            16843126, 16843465, 2130969435
    };

    /**
     * One entry.
     */
    public static final int[] idsX5 = new int[]{
            2130969642
    };

    /**
     * Five entries.
     */
    public static final int[] idsY5 = new int[]{
            16842972, 16843551, 2130969232, 2130969397, 2130969856
    };

    /**
     * One entry, also present in idsG1.
     */
    public static final int[] idsZ5 = new int[]{
            2130969337
    };

    /**
     * Two entries.
     */
    public static final int[] idsb6 = new int[]{
            2130969364, 2130969848
    };

    /**
     * Two entries.
     */
    public static final int[] idsc6 = new int[]{
            2130969437, 2130969443
    };

    /**
     * Twelve entries.
     */
    public static final int[] idsd6 = new int[]{
            16842948, 16842987, 16842993, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039,
            2130969192, 2130969502, 2130969601, 2130969635
    };

    /**
     * One entry.
     */
    public static final int[] idse6 = new int[]{
            2130969146
    };

    /**
     * One entry.
     */
    public static final int[] idsg6 = new int[]{
            2130968682
    };

    /**
     * Seventeen entries.
     */
    public static final int[] idsi6 = new int[]{
            16842970, 16843039, 16843296, 16843364, 2130968795, 2130968867, 2130968946, 2130969092,
            2130969128, 2130969189, 2130969483, 2130969484, 2130969524, 2130969525, 2130969658, 2130969667,
            2130969857
    };

    /**
     * Ten entries covering 2130968895 to 2130968905 without 2130968900, which appears in idse3.
     */
    public static final int[] idsj6 = new int[]{
            2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968901, 2130968902, 2130968903,
            2130968904, 2130968905
    };

    /**
     * Eleven entries. It holds 2130968883 to 2130968889 consecutively, which includes the two
     * values idsA0 skips in that range.
     */
    public static final int[] idsu6 = new int[]{
            2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130969533,
            2130969536, 2130969651, 2130969652
    };

    /**
     * Twenty-two entries.
     */
    public static final int[] idsE6 = new int[]{
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969097, 2130969098, 2130969184, 2130969185,
            2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969781, 2130969782, 2130969783,
            2130969787, 2130969819, 2130969820, 2130969821, 2130969823
    };

    /**
     * Three consecutive values.
     */
    public static final int[] idsF6 = new int[]{
            2130969598, 2130969599, 2130969600
    };

    /**
     * Eight entries.
     */
    public static final int[] idsG6 = new int[]{
            16843039, 2130968612, 2130968633, 2130968658, 2130968661, 2130968662, 2130968988, 2130969347
    };

    /**
     * Five entries.
     */
    public static final int[] idsP6 = new int[]{
            16842930, 16843126, 16843131, 16843362, 2130969471
    };

    /**
     * Two entries; the second also opens idso9.
     */
    public static final int[] idsQ6 = new int[]{
            16842960, 2130968874
    };

    /**
     * Same contents as idsh but a separate array object, as noted there.
     */
    public static final int[] idsR6 = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * One entry, equal to the second entry of idsi.
     */
    public static final int[] idsS6 = new int[]{
            16843161
    };

    /**
     * One entry.
     */
    public static final int[] idsT6 = new int[]{
            2130968947
    };

    /**
     * Fourteen entries.
     */
    public static final int[] idsU6 = new int[]{
            16843044, 16843045, 16843074, 2130969578, 2130969615, 2130969669, 2130969670, 2130969672,
            2130969778, 2130969779, 2130969780, 2130969818, 2130969825, 2130969826
    };

    /**
     * One entry, the last value of idsh4 and idsm4.
     */
    public static final int[] idsV6 = new int[]{
            2130969845
    };

    /**
     * Three entries.
     */
    public static final int[] idsX6 = new int[]{
            16842754, 16842994, 16843087
    };

    /**
     * Twenty-six entries. 2130969673 to 2130969694 are consecutive, then 2130969695 and 2130969697
     * are absent before 2130969698 to 2130969700.
     */
    public static final int[] idsb7 = new int[]{
            2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680,
            2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688,
            2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969696, 2130969698,
            2130969699, 2130969700
    };

    /**
     * Sixteen entries. The last four are shared with idsB.
     */
    public static final int[] idsC7 = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969076, 2130969085, 2130969705, 2130969760
    };

    /**
     * One entry.
     */
    public static final int[] idsQ7 = new int[]{
            2130969755
    };

    /**
     * Sixty-seven entries, so indexes run 0 to 66. Among them, 2130968696 to 2130968706 form
     * eleven consecutive values.
     */
    public static final int[] idsS7 = new int[]{
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968696, 2130968697,
            2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705,
            2130968706, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968994,
            2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969003, 2130969004, 2130969005,
            2130969006, 2130969007, 2130969008, 2130969009, 2130969012, 2130969101, 2130969102, 2130969103,
            2130969104, 2130969111, 2130969112, 2130969113, 2130969114, 2130969448, 2130969449, 2130969450,
            2130969451, 2130969452, 2130969461, 2130969462, 2130969463, 2130969473, 2130969474, 2130969475,
            2130969533, 2130969536, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969664,
            2130969665, 2130969666
    };

    /**
     * Three entries.
     */
    public static final int[] idsg9 = new int[]{
            16842804, 2130969000, 2130969001
    };

    /**
     * Thirty entries. 2130968877 to 2130968882 are shared with idsa.
     */
    public static final int[] idsk9 = new int[]{
            16842927, 16843072, 2130968715, 2130968803, 2130968804, 2130968877, 2130968878, 2130968879,
            2130968880, 2130968881, 2130968882, 2130969283, 2130969285, 2130969348, 2130969356, 2130969417,
            2130969418, 2130969471, 2130969659, 2130969661, 2130969662, 2130969791, 2130969795, 2130969796,
            2130969797, 2130969798, 2130969799, 2130969800, 2130969802, 2130969803
    };

    /**
     * Eight entries; only the last is above two billion.
     */
    public static final int[] idsl9 = new int[]{
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968661
    };

    /**
     * Twelve entries, all of them also in idsK2.
     */
    public static final int[] idsm9 = new int[]{
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969827
    };

    /**
     * Eleven entries.
     */
    public static final int[] idsn9 = new int[]{
            16842960, 2130968650, 2130968870, 2130968871, 2130968983, 2130969191, 2130969394, 2130969453,
            2130969636, 2130969828, 2130969830
    };

    /**
     * Five entries. The first is the second entry of idsQ6.
     */
    public static final int[] idso9 = new int[]{
            2130968874, 2130969496, 2130969497, 2130969498, 2130969499
    };

    /**
     * Five entries.
     */
    public static final int[] idsp9 = new int[]{
            16842752, 16842970, 2130969439, 2130969442, 2130969770
    };

    /**
     * Three entries, all of which also appear in idse3.
     */
    public static final int[] idsq9 = new int[]{
            16842964, 2130968661, 2130968662
    };

    /**
     * One entry. It is also the first entry of idsQ1, idsR1, idsT1, idsP2 and idsd6.
     */
    public static final int[] idsr9 = new int[]{
            16842948
    };

    /**
     * Three entries; initializing this last array completes the class's static setup.
     */
    public static final int[] idss9 = new int[]{
            16842960, 16842994, 16842995
    };
}
