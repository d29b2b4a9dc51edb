// Stand-in backend's settings: the real Parse Server (from npm) on the local PostgreSQL, files on
// disk. The master key stays here, with the server and the demo data loader.
module.exports = {
  appId: 'galnotia',
  masterKey: 'galnotia-demo-master-key',
  databaseURI: 'postgres://parse:parse@localhost:5432/parse',
  port: 1337,
  mountPath: '/parse',
  serverURL: 'http://localhost:1337/parse',
  filesAdapter: '@parse/fs-files-adapter'
};
