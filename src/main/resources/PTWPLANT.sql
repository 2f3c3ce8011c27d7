CREATE TABLE dbo.Artikelstamm (
    SUCHBEGR NVARCHAR(50),
    SUCHBEGR2 NVARCHAR(50),
    BEZEICH NVARCHAR(100),
    BESCHREIB NVARCHAR(255),
    GROESSEVON INT,
    GROESSEBIS INT,
    PFLOCKUNG NVARCHAR(50),
    QUALITAET NVARCHAR(50),
    LAGERBEST REAL,
    INVBEST REAL,
    VKPREIS REAL,
    EXTRA NVARCHAR(10)
);

CREATE TABLE dbo.Groessen (
    GROESSE NVARCHAR(50),
    ART NVARCHAR(10),
    REIHUNG INT
);

CREATE TABLE dbo.ArtikelBuchung (
    suchbegr2 NVARCHAR(50),
    suchbegr NVARCHAR(50),
    bezeich NVARCHAR(100),
    invbest REAL,
    type NVARCHAR(10),
    datum DATETIME,
    beschreib NVARCHAR(255),
    groessevon INT,
    groessebis INT,
    pflockung NVARCHAR(50),
    qualitaet NVARCHAR(50),
    lagerbest REAL,
    grvonneu INT,
    grbisneu INT,
    menge REAL,
    mitarb NVARCHAR(50),
    block NVARCHAR(50),
    groesseneu NVARCHAR(50)
);
