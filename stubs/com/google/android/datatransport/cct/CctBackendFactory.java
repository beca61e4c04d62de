// Stands in for Google's datatransport CCT backend factory (com.google.android.datatransport:
// transport-backend-cct, served only on Google's Maven, not Maven Central). The program only
// instantiates it by name from a service's meta-data.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
